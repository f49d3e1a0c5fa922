// Stand-in for the Foursquare Places API (api.foursquare.com/v3/places/search): a local HTTP server on
// 127.0.0.1 that answers with the places of its data file in the asked categories within the radius
// of ll, nearest first. Data file: a JSON array of places
// {"name", "address", "categories": [{"id", "name"}], "latitude", "longitude"}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class PlacesServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(String dataFile, int port) throws IOException {
        JsonArray places = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // No Authorization header is checked here, so a request without an API key gets 200 where
        // Foursquare answers 401; the query and sort parameters are ignored too, so results always
        // come nearest first.
        server.createContext("/v3/places/search", exchange -> {
            Map<String, String> query = WeatherServer.query(exchange);
            if (!query.containsKey("ll")) {
                WeatherServer.send(exchange, 400, "{\"message\":\"ll is required\"}");
                return;
            }
            String[] ll = query.get("ll").split(",");
            double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
            double radius = query.containsKey("radius") ? Double.parseDouble(query.get("radius")) : Double.MAX_VALUE;
            List<String> categories = query.containsKey("categories") ? Arrays.asList(query.get("categories").split(",")) : null;
            // The limit has no upper bound here, while Foursquare caps it at 50.
            int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 10;
            List<JsonObject> found = new ArrayList<>();
            for (int i = 0; i < places.size(); i++) {
                JsonObject place = places.get(i).getAsJsonObject();
                double latitude = place.get("latitude").getAsDouble(), longitude = place.get("longitude").getAsDouble();
                long distance = Math.round(WeatherServer.distanceMeters(lat, lng, latitude, longitude));
                boolean inCategory = categories == null;
                for (JsonElement category : place.getAsJsonArray("categories")) {
                    inCategory |= categories != null && categories.contains(category.getAsJsonObject().get("id").getAsString());
                }
                if (!inCategory || distance > radius) continue;
                JsonObject main = new JsonObject();
                main.addProperty("latitude", latitude);
                main.addProperty("longitude", longitude);
                JsonObject geocodes = new JsonObject();
                geocodes.add("main", main);
                JsonObject location = new JsonObject();
                location.add("address", place.get("address"));
                location.add("formatted_address", place.get("address"));
                JsonObject result = new JsonObject();
                result.addProperty("fsq_id", place.has("fsq_id") ? place.get("fsq_id").getAsString() : String.valueOf(i));
                result.add("categories", place.getAsJsonArray("categories"));
                result.addProperty("distance", distance);
                result.add("geocodes", geocodes);
                result.add("location", location);
                result.add("name", place.get("name"));
                found.add(result);
            }
            found.sort(Comparator.comparingLong(result -> result.get("distance").getAsLong()));
            JsonArray results = new JsonArray();
            found.stream().limit(limit).forEach(results::add);
            JsonObject body = new JsonObject();
            body.add("results", results);
            WeatherServer.send(exchange, 200, body.toString());
        });
        server.start();
        return server;
    }
}

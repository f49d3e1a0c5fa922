// Stand-in for the OpenWeatherMap forecast server (api.openweathermap.org/data/2.5/forecast): a local
// HTTP server on 127.0.0.1 that answers with the forecast of the place in its data file nearest to
// lat/lon. Data file: a JSON array of places {"name", "lat", "lon", "list": [forecast entries], ...}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class WeatherServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public static HttpServer start(String dataFile, int port) throws IOException {
        JsonArray places = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The appid key is never checked here, so a request without one gets 200 where
        // OpenWeatherMap answers 401; units, lang and cnt are ignored too, so every stored entry
        // comes back in the data file's own units.
        server.createContext("/data/2.5/forecast", exchange -> {
            Map<String, String> query = query(exchange);
            // A city given by q, id or zip instead of lat and lon gets this 400 here, while
            // OpenWeatherMap looks that city up.
            if (!query.containsKey("lat") || !query.containsKey("lon")) {
                send(exchange, 400, "{\"cod\":\"400\",\"message\":\"Nothing to geocode\"}");
                return;
            }
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement element : places) {
                JsonObject place = element.getAsJsonObject();
                double distance = distanceMeters(lat, lon, place.get("lat").getAsDouble(), place.get("lon").getAsDouble());
                if (distance < best) {
                    best = distance;
                    nearest = place;
                }
            }
            if (nearest == null) {
                send(exchange, 404, "{\"cod\":\"404\",\"message\":\"city not found\"}");
                return;
            }
            JsonObject city = new JsonObject();
            for (Map.Entry<String, JsonElement> member : nearest.entrySet()) {
                if (!member.getKey().equals("list") && !member.getKey().equals("lat") && !member.getKey().equals("lon")) city.add(member.getKey(), member.getValue());
            }
            JsonObject coord = new JsonObject();
            coord.add("lat", nearest.get("lat"));
            coord.add("lon", nearest.get("lon"));
            city.add("coord", coord);
            JsonArray list = nearest.has("list") ? nearest.getAsJsonArray("list") : new JsonArray();
            JsonObject body = new JsonObject();
            body.addProperty("cod", "200");
            body.addProperty("message", 0);
            body.addProperty("cnt", list.size());
            body.add("list", list);
            body.add("city", city);
            send(exchange, 200, body.toString());
        });
        server.start();
        return server;
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Great-circle (haversine) distance on a sphere of the Earth's mean radius. */
    static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
    }
}

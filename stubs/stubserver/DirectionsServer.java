// Stand-in for the Mapbox Directions API server (api.mapbox.com/directions/v5): a local HTTP server on
// 127.0.0.1 that answers GET /directions/v5/{user}/{profile}/{lon,lat;lon,lat...} with a route computed
// from the request's points: straight lines between them, one leg per pair (a depart and an arrive step
// when steps=true), great-circle distances and durations at the profile's fixed speed, the geometry as
// the geometries parameter asks (polyline, polyline6 or geojson).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.turf.TurfMeasurement;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class DirectionsServer {
    private static final List<String> PROFILES = Arrays.asList("driving-traffic", "driving", "cycling", "walking");
    /** Meters per second for each profile: 50, 50, 15 and 5 km/h. */
    private static final double[] SPEEDS = {50 / 3.6, 50 / 3.6, 15 / 3.6, 5 / 3.6};
    private static final String[] HEADINGS = {"north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"};

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/directions/v5/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            // The access_token parameter is never checked, so every request is answered; the
            // Directions API answers 401 without a valid token.
            Map<String, String> query = WeatherServer.query(exchange);
            int profile = path.length == 6 ? PROFILES.indexOf(path[4]) : -1;
            if (profile < 0) {
                WeatherServer.send(exchange, 404, "{\"code\":\"ProfileNotFound\",\"message\":\"Profile not found\"}");
                return;
            }
            List<Point> points = new ArrayList<>();
            try {
                for (String pair : path[5].split(";")) {
                    String[] lonLat = pair.split(",");
                    points.add(Point.fromLngLat(Double.parseDouble(lonLat[0]), Double.parseDouble(lonLat[1])));
                }
            } catch (RuntimeException e) {
                points.clear();
            }
            // Any number of points is taken; the API refuses a request with more coordinates than
            // its cap.
            if (points.size() < 2) {
                WeatherServer.send(exchange, 422, "{\"code\":\"InvalidInput\",\"message\":\"Coordinates must be at least two lon,lat pairs\"}");
                return;
            }
            String geometries = query.getOrDefault("geometries", "polyline");
            String mode = path[4].startsWith("driving") ? "driving" : path[4];
            // Only geometries and steps are read; overview, annotations, voice_instructions and
            // banner_instructions are ignored, where the API adds or changes fields for them.
            boolean steps = "true".equals(query.get("steps"));
            JsonArray legs = new JsonArray();
            JsonArray waypoints = new JsonArray();
            double distance = 0;
            for (int i = 0; i < points.size(); i++) {
                JsonObject waypoint = new JsonObject();
                waypoint.addProperty("name", "");
                waypoint.add("location", location(points.get(i)));
                waypoints.add(waypoint);
                if (i == 0) {
                    continue;
                }
                Point from = points.get(i - 1), to = points.get(i);
                double legDistance = TurfMeasurement.distance(from, to, "meters");
                double bearing = (TurfMeasurement.bearing(from, to) + 360) % 360;
                JsonArray legSteps = new JsonArray();
                if (steps) {
                    legSteps.add(step(Arrays.asList(from, to), legDistance, SPEEDS[profile], mode, geometries, "depart", 0, bearing,
                            "Head " + HEADINGS[(int) Math.round(bearing / 45) % 8]));
                    legSteps.add(step(Arrays.asList(to, to), 0, SPEEDS[profile], mode, geometries, "arrive", bearing, 0,
                            "You have arrived at your destination"));
                }
                JsonObject leg = new JsonObject();
                leg.addProperty("summary", "");
                leg.addProperty("distance", legDistance);
                leg.addProperty("duration", legDistance / SPEEDS[profile]);
                leg.addProperty("weight", legDistance / SPEEDS[profile]);
                leg.add("steps", legSteps);
                legs.add(leg);
                distance += legDistance;
            }
            JsonObject route = new JsonObject();
            route.add("geometry", geometry(points, geometries));
            route.addProperty("distance", distance);
            route.addProperty("duration", distance / SPEEDS[profile]);
            route.addProperty("weight", distance / SPEEDS[profile]);
            route.addProperty("weight_name", "routability");
            route.add("legs", legs);
            // Always one route: alternatives=true gets none here, while the API may add
            // alternative routes.
            JsonArray routes = new JsonArray();
            routes.add(route);
            JsonObject body = new JsonObject();
            body.addProperty("code", "Ok");
            body.add("routes", routes);
            body.add("waypoints", waypoints);
            body.addProperty("uuid", UUID.randomUUID().toString());
            WeatherServer.send(exchange, 200, body.toString());
        });
        server.start();
        return server;
    }

    private static JsonObject step(List<Point> line, double distance, double speed, String mode, String geometries,
                                   String type, double bearingBefore, double bearingAfter, String instruction) {
        JsonObject maneuver = new JsonObject();
        maneuver.add("location", location(line.get(0)));
        maneuver.addProperty("bearing_before", Math.round(bearingBefore));
        maneuver.addProperty("bearing_after", Math.round(bearingAfter));
        maneuver.addProperty("type", type);
        maneuver.addProperty("instruction", instruction);
        JsonObject step = new JsonObject();
        step.addProperty("distance", distance);
        step.addProperty("duration", distance / speed);
        step.addProperty("weight", distance / speed);
        step.add("geometry", geometry(line, geometries));
        step.addProperty("name", "");
        step.addProperty("mode", mode);
        // Always right-hand traffic; the API reports each step's actual driving side, left where
        // traffic keeps left.
        step.addProperty("driving_side", "right");
        step.add("maneuver", maneuver);
        return step;
    }

    private static JsonElement geometry(List<Point> points, String geometries) {
        if (geometries.equals("geojson")) {
            return new JsonParser().parse(LineString.fromLngLats(points).toJson());
        }
        return new JsonPrimitive(PolylineUtils.encode(points, geometries.equals("polyline6") ? 6 : 5));
    }

    private static JsonArray location(Point point) {
        JsonArray location = new JsonArray();
        location.add(point.longitude());
        location.add(point.latitude());
        return location;
    }
}

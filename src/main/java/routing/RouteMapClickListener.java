/*
 * Selects the route nearest to a map tap. It measures, in meters, the distance from the tap to the
 * closest point of each line in the controller's routesByGeometry, picks the route with the
 * smallest distance, and finds its index in the controller's routes list. If that index is in
 * range and differs from the current selection, it updates selectedIndex and calls selectRoute.
 * Every path returns false, so the tap is not consumed and other click listeners still receive it.
 */
package routing;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;
import com.mapbox.turf.TurfMisc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class RouteMapClickListener implements MapboxMap.OnMapClickListener {
    public final RouteController routeController;

    public RouteMapClickListener(RouteController routeController) {
      this.routeController = routeController;
    }

    @Override
    public final boolean onMapClick(LatLng point) {
        RouteController routeController = this.routeController;
        if (!routeController.enabled) {
            return false;
        }
        HashMap<LineString, DirectionsRoute> hashMap = routeController.routesByGeometry;
        if (hashMap == null || hashMap.isEmpty()) {
            return false;
        }
        ArrayList routes = this.routeController.routes;
        // Keyed by distance, so two routes at exactly the same distance share one entry and the
        // one measured later wins.
        HashMap<Double, DirectionsRoute> routesByDistance = new HashMap<>();
        Point clickPoint = Point.fromLngLat(point.getLongitude(), point.getLatitude());
        // Distance from the tapped point to the nearest point of each route line
        for (LineString lineString : hashMap.keySet()) {
            Point nearest = (Point) TurfMisc.nearestPointOnLine(clickPoint, lineString.coordinates()).geometry();
            if (nearest == null) {
                break;
            }
            routesByDistance.put(TurfMeasurement.distance(clickPoint, nearest, TurfConstants.UNIT_METERS), hashMap.get(lineString));
        }
        ArrayList<Double> distances = new ArrayList<>(routesByDistance.keySet());
        Collections.sort(distances);
        // A route missing from the routes list gives -1, which the range check below rejects.
        int index = routes.indexOf(routesByDistance.get(distances.get(0)));
        RouteController controller = this.routeController;
        if (controller.selectedIndex != index && index < controller.routes.size() && index >= 0) {
            controller.selectedIndex = index;
            controller.selectRoute(index);
        }
        return false;
    }
}

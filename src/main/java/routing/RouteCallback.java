/*
 * Lets RouteFeatureBuilder hand its results back; RouteController implements it and gets the
 * features along with a map from each line geometry to its route.
 */
package routing;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;

import java.util.HashMap;
import java.util.List;

/**
 * Receives the features RouteFeatureBuilder built, one collection per route, primary first.
 */
public interface RouteCallback {
    void onRoutesBuilt(List<FeatureCollection> features, HashMap<LineString, DirectionsRoute> routesByGeometry);
}

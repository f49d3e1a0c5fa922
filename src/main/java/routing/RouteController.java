/*
 * Draws directions routes as one line layer with a chosen route on top. draw stores the routes and
 * selects the first; selectRoute moves the chosen route to the front and starts a
 * RouteFeatureBuilder with this controller as its callback. onRoutesBuilt puts every line into one
 * shared GeoJSON source, creating source and layer on first use, and reapplies the enabled flag as
 * layer visibility.
 */
package routing;

import android.os.Handler;
import android.os.Looper;

import com.valtetec.gps.map.navigation.locations.R;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The route line: draws directions routes on the map, the selected one as primary, and keeps which
 * line belongs to which route. Lines are built off the main thread by RouteFeatureBuilder.
 */
public final class RouteController implements RouteCallback {
    public final MapboxMap map;
    private final int routeColor;
    /**
     * Reapplied after every build; draw resets it to true, while selectRoute keeps it.
     */
    public boolean enabled = true;
    public HashMap<LineString, DirectionsRoute> routesByGeometry;
    public ArrayList routes = new ArrayList();
    public int selectedIndex;
    private RouteFeatureBuilder builder;

    public RouteController(MapView mapView, MapboxMap mapboxMap) {
        this.map = mapboxMap;
        this.routeColor = ContextCompat.getColor(mapView.getContext(), R.color.mapbox_navigation_route_layer_blue);
    }

    public void draw(List<? extends DirectionsRoute> routes) {
        // Copied so later changes to the caller's list don't alter what selectRoute reorders.
        this.routes = new ArrayList(routes);
        this.selectedIndex = 0;
        this.enabled = true;
        selectRoute(0);
    }

    /**
     * Rebuilds the lines with the route at index as the primary one; a build still running is
     * cancelled.
     */
    public void selectRoute(int index) {
        ArrayList ordered = new ArrayList(routes);
        // Moves the chosen route to the front and keeps the rest in order: with routes A, B, C and
        // index 2 the order becomes C, A, B. An index outside the list throws from remove.
        ordered.add(0, ordered.remove(index));
        if (builder != null) {
            // Only sets the old builder's flag; stopping its work is up to RouteFeatureBuilder.
            builder.cancelled.set(true);
        }
        builder = new RouteFeatureBuilder(ordered, this, new Handler(Looper.getMainLooper()));
        builder.start();
    }

    public void setVisible(boolean visible) {
        this.enabled = visible;
        Style style = map.getStyle();
        // Before the style loads, or before the first build has added the layer, only the flag
        // changes; onRoutesBuilt applies it later.
        Layer layer = style == null ? null : style.getLayer("mapbox-navigation-route-layer");
        if (layer != null) {
            layer.setProperties(PropertyFactory.visibility(visible ? "visible" : "none"));
        }
    }

    @Override
    public void onRoutesBuilt(List<FeatureCollection> features, HashMap<LineString, DirectionsRoute> routesByGeometry) {
        // Stored even when there is no style yet, so the map always belongs to the latest build.
        this.routesByGeometry = routesByGeometry;
        Style style = map.getStyle();
        if (style == null) {
            return;
        }
        // The primary route goes last, so it is drawn over the others.
        ArrayList lines = new ArrayList();
        // Walks from the last collection down: for [primary, alt1, alt2] the list holds alt2,
        // alt1, then primary.
        for (int i = features.size() - 1; i >= 0; i--) {
            lines.addAll(features.get(i).features());
        }
        GeoJsonSource source = (GeoJsonSource) style.getSource("mapbox-navigation-route-source");
        // The first build on a style creates the source and its line layer; later builds only
        // replace the data.
        if (source == null) {
            source = new GeoJsonSource("mapbox-navigation-route-source");
            style.addSource(source);
            // Width is linear in zoom, 4 at zoom 10 and 18 at zoom 22, so zoom 16 gives 11. The
            // layer goes below the annotation points layer.
            style.addLayerBelow(new LineLayer("mapbox-navigation-route-layer", "mapbox-navigation-route-source").withProperties(PropertyFactory.lineColor(Expression.color(routeColor)), PropertyFactory.lineWidth(Expression.interpolate(Expression.linear(), Expression.zoom(), Expression.stop(10, 4.0F), Expression.stop(22, 18.0F))), PropertyFactory.lineCap("round"), PropertyFactory.lineJoin("round")), "com.mapbox.annotations.points");
        }
        source.setGeoJson(FeatureCollection.fromFeatures(lines));
        // A new layer starts visible, so this restores a hidden state set before the rebuild.
        setVisible(enabled);
    }
}

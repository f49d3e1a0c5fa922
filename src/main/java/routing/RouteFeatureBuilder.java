/*
 * Converts directions routes into map features on its own thread and posts the result back through
 * a Handler. For each route, in list order, it decodes the polyline into a line tagged
 * primary-route (true only for the first route), records that line in routesByGeometry, and adds
 * per-segment congestion lines; each route becomes one FeatureCollection in features. The
 * cancelled flag is checked before each route and again before posting. The listener is held
 * weakly, so nothing is posted if it has been garbage-collected by the time the build ends.
 */
package routing;

import android.os.Handler;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.RouteLeg;
import com.mapbox.core.constants.Constants;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RouteFeatureBuilder extends Thread {

    public final WeakReference<RouteCallback> listenerRef;

    public final List<DirectionsRoute> routes;

    public final ArrayList features;

    /**
     * Read by run and by RouteDeliveryRunnable; setting it from another thread stops the build at
     * the next route and suppresses delivery.
     */
    public AtomicBoolean cancelled;

    public final HashMap<LineString, DirectionsRoute> routesByGeometry;

    public Handler handler;


    public RouteFeatureBuilder(ArrayList routes, RouteCallback listener, Handler handler) {
        this.features = new ArrayList<>();
        this.routesByGeometry = new HashMap<>();
        this.cancelled = new AtomicBoolean(false);
        this.routes = routes;
        this.listenerRef = new WeakReference<>(listener);
        this.handler = handler;
    }

    @Override
    public final void run() {
        for (int index = 0; index < this.routes.size(); index++) {
            if (this.cancelled.get()) {
                return;
            }
            DirectionsRoute route = this.routes.get(index);
            boolean primaryRoute = index == 0;
            ArrayList routeFeatures = new ArrayList();
            // Directions geometries are encoded with six decimal places; decoding them with
            // another precision would scale every coordinate.
            LineString lineString = LineString.fromPolyline(route.geometry(), Constants.PRECISION_6);
            Feature lineFeature = Feature.fromGeometry(lineString);
            lineFeature.addBooleanProperty("primary-route", primaryRoute);
            routeFeatures.add(lineFeature);
            // Keyed by the decoded line, so a line found on the map can be traced back to its
            // route.
            this.routesByGeometry.put(lineString, route);
            ArrayList congestionFeatures = new ArrayList();
            // Each leg's congestion starts at the coordinate where the leg before it ended.
            int legStart = 0;
            for (RouteLeg leg : route.legs()) {
                if (leg.annotation() != null) {
                    if (leg.annotation().congestion() != null) {
                        // One two-point segment per congestion value
                        for (int segment = 0; segment < leg.annotation().congestion().size(); segment++) {
                            // Congestion value i spans the leg's coordinates i and i+1, so n values
                            // need n+1 points; for example, 3 values need at least 4.
                            if (legStart + leg.annotation().congestion().size() + 1 <= lineString.coordinates().size()) {
                                // Segment i takes the leg's coordinates legStart+i and
                                // legStart+i+1; with legStart 3 and i 1 that is coordinates 4 and
                                // 5. The check does not depend on the segment, so a leg gets
                                // either all of its segments or none, and legStart advances either
                                // way.
                                ArrayList<Point> pts = new ArrayList<>();
                                pts.add(lineString.coordinates().get(legStart + segment));
                                pts.add(lineString.coordinates().get(legStart + segment + 1));
                                Feature congestionFeature = Feature.fromGeometry(LineString.fromLngLats(pts));
                                congestionFeature.addStringProperty("congestion", leg.annotation().congestion().get(segment));
                                congestionFeature.addBooleanProperty("primary-route", primaryRoute);
                                congestionFeatures.add(congestionFeature);
                            }
                        }
                        legStart += leg.annotation().congestion().size();
                        continue;
                    }
                }
                // A leg with no annotation or no congestion list contributes the whole route line
                // as one feature, carrying neither congestion nor primary-route properties.
                congestionFeatures.add(Feature.fromGeometry(lineString));
            }
            routeFeatures.addAll(congestionFeatures);
            // One collection per route, in the same order as routes, so the first collection holds
            // the primary route.
            this.features.add(FeatureCollection.fromFeatures(routeFeatures));

        }
        if (!cancelled.get()) {
            RouteCallback callback = this.listenerRef.get();
            if (callback != null) {
                // Posting hands delivery to the handler's thread; this thread has finished writing
                // features and routesByGeometry by then.
                this.handler.post(new RouteDeliveryRunnable(this, callback));
            }
        }

    }
}

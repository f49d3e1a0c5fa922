/*
 * Reorders the arguments for TurfMeasurement.distance, which takes both points first and the unit
 * last. The result is in the unit given.
 */
package app.signal;

import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfMeasurement;

public final class GeoDistance {
    /** Great-circle distance between the points, in unit (a TurfConstants unit such as "meters"). */
    public static double distance(String unit, Point from, Point to) {
        return TurfMeasurement.distance(from, to, unit);
    }
}

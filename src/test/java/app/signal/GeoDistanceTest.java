/*
 * Checks that one degree of latitude at longitude 0 measures about 111230 meters, within one
 * meter.
 */
package app.signal;

import static org.junit.Assert.assertEquals;

import com.mapbox.geojson.Point;

import org.junit.Test;

public class GeoDistanceTest {
    @Test
    public void distanceInMeters() {
        assertEquals(111230, GeoDistance.distance("meters", Point.fromLngLat(0, 0), Point.fromLngLat(0, 1)), 1);
    }
}

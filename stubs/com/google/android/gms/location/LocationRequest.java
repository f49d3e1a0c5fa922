// Stand-in for play-services-location's LocationRequest: priority and intervals, read as
// LocationManager providers and minimum time.
package com.google.android.gms.location;

import android.location.LocationManager;
import java.util.Arrays;
import java.util.List;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * Play services defaults to balanced power, not high accuracy.
     */
    private int priority = PRIORITY_HIGH_ACCURACY;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    /** High accuracy may use GPS; any other priority is served by the network provider. */
    List<String> providers() {
        return priority == PRIORITY_HIGH_ACCURACY
                ? Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                : Arrays.asList(LocationManager.NETWORK_PROVIDER);
    }

    /** Updates come about every interval, never faster than the fastest interval. */
    long minTime() {
        // Never faster than interval; Play services may deliver as often as fastest interval.
        return Math.max(interval, fastestInterval);
    }
}

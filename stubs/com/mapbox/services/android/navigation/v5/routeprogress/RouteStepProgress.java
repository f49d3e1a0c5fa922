// Stand-in for the Mapbox navigation SDK's RouteStepProgress (not served): distanceRemaining() is the
// distance left on the step (meters), durationRemaining() the time left (seconds), at the step's own
// pace.
package com.mapbox.services.android.navigation.v5.routeprogress;

import com.mapbox.api.directions.v5.models.LegStep;

public final class RouteStepProgress {
    private final LegStep step;
    private final double distanceRemaining;

    RouteStepProgress(LegStep step, double distanceRemaining) {
        this.step = step;
        this.distanceRemaining = distanceRemaining;
    }

    public double distanceRemaining() {
        return distanceRemaining;
    }

    public double durationRemaining() {
        return step.distance() > 0 ? step.duration() * distanceRemaining / step.distance() : 0;
    }
}

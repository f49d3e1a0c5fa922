// Stand-in for the Mapbox navigation SDK's RouteLegProgress (not served), under the obfuscated names
// the app calls: a() the current step, c() its progress, i() the upcoming step (null on the last).
package com.mapbox.services.android.navigation.v5.routeprogress;

import com.mapbox.api.directions.v5.models.LegStep;
import com.mapbox.api.directions.v5.models.RouteLeg;

public final class RouteLegProgress {
    private final RouteLeg leg;
    private final int stepIndex;
    private final RouteStepProgress stepProgress;

    public RouteLegProgress(RouteLeg leg, int stepIndex, double stepDistanceRemaining) {
        this.leg = leg;
        this.stepIndex = stepIndex;
        this.stepProgress = new RouteStepProgress(a(), stepDistanceRemaining);
    }

    public LegStep a() {
        return leg.steps().get(stepIndex);
    }

    public RouteStepProgress c() {
        return stepProgress;
    }

    public LegStep i() {
        return stepIndex + 1 < leg.steps().size() ? leg.steps().get(stepIndex + 1) : null;
    }
}

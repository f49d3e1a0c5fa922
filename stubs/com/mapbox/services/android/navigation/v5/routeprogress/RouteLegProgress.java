// Stand-in for the Mapbox navigation SDK's RouteLegProgress (not served): currentStep(), its progress
// currentStepProgress() and upComingStep() (null on the last step).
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
        this.stepProgress = new RouteStepProgress(currentStep(), stepDistanceRemaining);
    }

    public LegStep currentStep() {
        return leg.steps().get(stepIndex);
    }

    public RouteStepProgress currentStepProgress() {
        return stepProgress;
    }

    public LegStep upComingStep() {
        return stepIndex + 1 < leg.steps().size() ? leg.steps().get(stepIndex + 1) : null;
    }
}

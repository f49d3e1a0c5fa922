// Stand-in for the Mapbox navigation SDK's RouteProgress (not served): where along a route the user
// is; currentLegProgress() is the current leg's progress.
package com.mapbox.services.android.navigation.v5.routeprogress;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

public final class RouteProgress {
    private final RouteLegProgress legProgress;

    public RouteProgress(DirectionsRoute route, int legIndex, int stepIndex, double stepDistanceRemaining) {
        legProgress = new RouteLegProgress(route.legs().get(legIndex), stepIndex, stepDistanceRemaining);
    }

    public RouteLegProgress currentLegProgress() {
        return legProgress;
    }
}

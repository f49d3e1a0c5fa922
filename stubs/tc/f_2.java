// Stand-in for the Mapbox navigation SDK's RouteProgress (not served; obfuscated tc.f_2): where along
// a route the user is; c() is the current leg's progress.
package tc;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteLegProgress;

public final class f_2 {
    private final RouteLegProgress legProgress;

    public f_2(DirectionsRoute route, int legIndex, int stepIndex, double stepDistanceRemaining) {
        legProgress = new RouteLegProgress(route.legs().get(legIndex), stepIndex, stepDistanceRemaining);
    }

    public RouteLegProgress c() {
        return legProgress;
    }
}

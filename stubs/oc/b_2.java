// Stand-in for the Mapbox navigation SDK's RouteInformation (not served; obfuscated oc.b_2): what the
// navigation camera is given: a() the location, b() the route, c() the route progress.
package oc;

import android.location.Location;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

import tc.f_2;

public final class b_2 {
    private final DirectionsRoute route;
    private final Location location;
    private final f_2 routeProgress;

    public b_2(DirectionsRoute route, Location location, f_2 routeProgress) {
        this.route = route;
        this.location = location;
        this.routeProgress = routeProgress;
    }

    public Location a() {
        return location;
    }

    public DirectionsRoute b() {
        return route;
    }

    public f_2 c() {
        return routeProgress;
    }
}

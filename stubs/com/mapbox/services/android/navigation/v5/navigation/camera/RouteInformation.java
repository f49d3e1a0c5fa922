// Stand-in for the Mapbox navigation SDK's RouteInformation (not served): what the navigation camera
// is given: location(), route() and routeProgress(), made by create(route, location, routeProgress).
package com.mapbox.services.android.navigation.v5.navigation.camera;

import android.location.Location;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

public final class RouteInformation {
    private final DirectionsRoute route;
    private final Location location;
    private final RouteProgress routeProgress;

    private RouteInformation(DirectionsRoute route, Location location, RouteProgress routeProgress) {
        this.route = route;
        this.location = location;
        this.routeProgress = routeProgress;
    }

    public static RouteInformation create(DirectionsRoute route, Location location, RouteProgress routeProgress) {
        return new RouteInformation(route, location, routeProgress);
    }

    public Location location() {
        return location;
    }

    public DirectionsRoute route() {
        return route;
    }

    public RouteProgress routeProgress() {
        return routeProgress;
    }
}

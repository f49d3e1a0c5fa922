// Stand-in for the Mapbox navigation UI's NavigationMapRoute (not served): draws the routes on the
// map through the app's route line, routing.RouteController.
package com.mapbox.services.android.navigation.ui.v5.route;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.List;

import routing.RouteController;

public class NavigationMapRoute {
    private final RouteController routeLine;

    public NavigationMapRoute(MapView mapView, MapboxMap mapboxMap) {
        routeLine = new RouteController(mapView, mapboxMap);
    }

    /** The first route is the primary one. */
    public void addRoutes(List<? extends DirectionsRoute> directionsRoutes) {
        routeLine.draw(directionsRoutes);
    }

    public void updateRouteVisibilityTo(boolean isVisible) {
        routeLine.setVisible(isVisible);
    }
}

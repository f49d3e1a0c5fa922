// Stand-in for the Mapbox navigation UI's NavigationLauncherOptions (not served): what turn-by-turn
// navigation starts with.
package com.mapbox.services.android.navigation.ui.v5;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.mapboxsdk.camera.CameraPosition;

public final class NavigationLauncherOptions {
    private final DirectionsRoute directionsRoute;
    private final boolean shouldSimulateRoute;
    private final CameraPosition initialMapCameraPosition;

    NavigationLauncherOptions(DirectionsRoute directionsRoute, boolean shouldSimulateRoute, CameraPosition initialMapCameraPosition) {
        this.directionsRoute = directionsRoute;
        this.shouldSimulateRoute = shouldSimulateRoute;
        this.initialMapCameraPosition = initialMapCameraPosition;
    }

    public static Builder builder() {
        return new Builder();
    }

    public DirectionsRoute directionsRoute() {
        return directionsRoute;
    }

    public boolean shouldSimulateRoute() {
        return shouldSimulateRoute;
    }

    public CameraPosition initialMapCameraPosition() {
        return initialMapCameraPosition;
    }

    public static final class Builder {
        private DirectionsRoute directionsRoute;
        private boolean shouldSimulateRoute;
        private CameraPosition initialMapCameraPosition;

        public Builder directionsRoute(DirectionsRoute directionsRoute) {
            this.directionsRoute = directionsRoute;
            return this;
        }

        public Builder shouldSimulateRoute(boolean shouldSimulateRoute) {
            this.shouldSimulateRoute = shouldSimulateRoute;
            return this;
        }

        public Builder initialMapCameraPosition(CameraPosition initialMapCameraPosition) {
            this.initialMapCameraPosition = initialMapCameraPosition;
            return this;
        }

        public NavigationLauncherOptions build() {
            // Builds with no route set, leaving directionsRoute() null; the SDK's builder throws
            // when the route is missing.
            return new NavigationLauncherOptions(directionsRoute, shouldSimulateRoute, initialMapCameraPosition);
        }
    }
}

// Stand-in for the Mapbox navigation SDK's camera engine base class Camera (not served): tilt and zoom
// give the camera tilt and zoom for the current route information.
package com.mapbox.services.android.navigation.v5.navigation.camera;

public abstract class Camera {
    public abstract double tilt(RouteInformation routeInformation);

    public abstract double zoom(RouteInformation routeInformation);
}

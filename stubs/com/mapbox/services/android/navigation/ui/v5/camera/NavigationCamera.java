// Stand-in for the Mapbox navigation UI's NavigationCamera (not served), under the obfuscated member
// names the app calls: B = a camera reset is running, c = the navigation tracking mode for a location
// camera mode (0 GPS, 1 north up, else none), h = set the tracking mode (2 = none).
package com.mapbox.services.android.navigation.ui.v5.camera;

import com.mapbox.mapboxsdk.location.modes.CameraMode;

public class NavigationCamera {
    public boolean B;
    private int trackingMode;

    public static Integer c(int cameraMode) {
        if (cameraMode == CameraMode.TRACKING_GPS) {
            return 0;
        }
        return cameraMode == CameraMode.TRACKING_GPS_NORTH ? 1 : null;
    }

    public void h(int trackingMode) {
        this.trackingMode = trackingMode;
    }

    public int getCameraTrackingMode() {
        return trackingMode;
    }
}

// Stand-in for the Mapbox navigation UI's NavigationCamera (not served): updateIsResetting marks a
// camera reset as running, findTrackingModeFor gives the navigation tracking mode for a location camera
// mode (GPS, north up, else null: the mode is left unchanged), updateCameraTrackingMode sets it.
package com.mapbox.services.android.navigation.ui.v5.camera;

import com.mapbox.mapboxsdk.location.modes.CameraMode;

public class NavigationCamera {
    public static final int NAVIGATION_TRACKING_MODE_GPS = 0;
    public static final int NAVIGATION_TRACKING_MODE_NORTH = 1;
    public static final int NAVIGATION_TRACKING_MODE_NONE = 2;

    private boolean isCameraResetting;
    private int trackingMode;

    public void updateIsResetting(boolean isResetting) {
        this.isCameraResetting = isResetting;
    }

    public Integer findTrackingModeFor(int cameraMode) {
        if (cameraMode == CameraMode.TRACKING_GPS) {
            return NAVIGATION_TRACKING_MODE_GPS;
        }
        return cameraMode == CameraMode.TRACKING_GPS_NORTH ? NAVIGATION_TRACKING_MODE_NORTH : null;
    }

    public void updateCameraTrackingMode(int trackingMode) {
        // Only stores the mode; the SDK also switches the map's location camera to match it.
        this.trackingMode = trackingMode;
    }

    public int getCameraTrackingMode() {
        return trackingMode;
    }
}

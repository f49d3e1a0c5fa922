// Stand-in for the Mapbox Maps SDK's OnCameraTrackingChangedListener (not served).
package com.mapbox.mapboxsdk.location;

public interface OnCameraTrackingChangedListener {
    void onCameraTrackingDismissed();

    void onCameraTrackingChanged(int currentMode);
}

package app.navigation.camera;

import com.mapbox.mapboxsdk.location.OnCameraTrackingChangedListener;
import com.mapbox.services.android.navigation.ui.v5.camera.NavigationCamera;

public final class CameraTrackingListener implements OnCameraTrackingChangedListener {
    public final NavigationCamera camera;

    public CameraTrackingListener(NavigationCamera navigationCamera) {
        this.camera = navigationCamera;
    }

    @Override // com.mapbox.mapboxsdk.location.OnCameraTrackingChangedListener
    public final void onCameraTrackingChanged(int trackingMode) {
        // A null result from findTrackingModeFor leaves the camera unchanged. Any other value is
        // passed straight to updateCameraTrackingMode.
        Integer mode = this.camera.findTrackingModeFor(trackingMode);
        if (mode != null) {
            this.camera.updateCameraTrackingMode(mode);
        }
    }

    @Override // com.mapbox.mapboxsdk.location.OnCameraTrackingChangedListener
    public final void onCameraTrackingDismissed() {
        // Dismissal always sets NAVIGATION_TRACKING_MODE_NONE, whatever the previous mode was.
        this.camera.updateCameraTrackingMode(NavigationCamera.NAVIGATION_TRACKING_MODE_NONE);
    }
}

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
        this.camera.getClass();
        // A null result from NavigationCamera.c leaves the camera unchanged. Any other value is
        // passed straight to h.
        Integer mode = NavigationCamera.c(trackingMode);
        if (mode != null) {
            this.camera.h(mode);
        }
    }

    @Override // com.mapbox.mapboxsdk.location.OnCameraTrackingChangedListener
    public final void onCameraTrackingDismissed() {
        // Dismissal always passes 2 to h, whatever the previous mode was.
        this.camera.h(2);
    }
}

package app.navigation.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.services.android.navigation.ui.v5.camera.NavigationCamera;

public final class CameraResetCallback implements MapboxMap.CancelableCallback {
    public final NavigationCamera camera;

    public CameraResetCallback(NavigationCamera navigationCamera) {
        this.camera = navigationCamera;
    }

    /**
     * The reset flag is cleared on both cancel and finish, so it never stays set once the animation
     * ends either way.
     */
    @Override // com.mapbox.mapboxsdk.maps.MapboxMap.CancelableCallback
    public final void onCancel() {
        this.camera.updateIsResetting(false);
    }

    @Override // com.mapbox.mapboxsdk.maps.MapboxMap.CancelableCallback
    public final void onFinish() {
        this.camera.updateIsResetting(false);
    }
}

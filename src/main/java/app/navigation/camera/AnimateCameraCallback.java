/*
 * Chains a follow-up camera animation: once the earlier animation finishes, the stored map
 * animates to the stored camera update over 750 ms. A cancelled animation starts nothing.
 */
package app.navigation.camera;

import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class AnimateCameraCallback implements MapboxMap.CancelableCallback {
    public CameraUpdate cameraUpdate;
    public MapboxMap map;

    public AnimateCameraCallback(CameraUpdate cameraUpdate, MapboxMap mapboxMap) {
        this.cameraUpdate = cameraUpdate;
        this.map = mapboxMap;
    }

    @Override // com.mapbox.mapboxsdk.maps.MapboxMap.CancelableCallback
    public final void onCancel() {
    }

    @Override // com.mapbox.mapboxsdk.maps.MapboxMap.CancelableCallback
    public final void onFinish() {
        this.map.animateCamera(this.cameraUpdate, 750);
    }
}

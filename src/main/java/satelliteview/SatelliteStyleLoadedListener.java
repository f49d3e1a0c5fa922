/*
 * Style-load callback for SatelliteViewFragment. If the fragment is attached and location
 * permission is held, it activates the map's location component for the loaded style with tracking
 * camera and compass rendering, and schedules a DelayedCameraTask of type 1. It then adds a red
 * marker bitmap to the map's current style as "place-marker". Without permission it hands off to
 * PermissionRequester. A null map throws.
 */
package satelliteview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.ui.fragments.satelliteview.SatelliteViewFragment;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import permissions.PermissionRequester;

import tasks.DelayedCameraTask;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs once the map style is ready. It sets up the device-location layer only when location
 * permission is already held; otherwise it asks for permission.
 */
public final class SatelliteStyleLoadedListener implements Style.OnStyleLoaded {
    /**
     * Held for the listener's lifetime; every step reads the activity, map and resources from it
     * when the callback runs.
     */
    public final SatelliteViewFragment fragment;

    public SatelliteStyleLoadedListener(SatelliteViewFragment satelliteViewFragment) {
        this.fragment = satelliteViewFragment;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        SatelliteViewFragment satelliteViewFragment = this.fragment;
        // Kotlin null checks; they throw only if the fragment or the delivered style is null.
        Intrinsics.checkNotNullParameter(satelliteViewFragment, "this$0");
        Intrinsics.checkNotNullParameter(style, "it");
        FragmentActivity activity = satelliteViewFragment.getActivity();
        // A null activity means the fragment is not attached, so nothing is set up.
        if (activity != null) {
            // Checked on every style load, so a permission granted later takes effect on the next
            // load.
            if (PermissionRequester.hasPermission(activity)) {
                // Lets the component manage map gestures while tracking; the accuracy circle takes
                // the app's primary color.
                LocationComponentOptions build = LocationComponentOptions.builder(activity).trackingGesturesManagement(true).accuracyColor(ContextCompat.getColor(activity, R.color.colorPrimary)).build();
                Intrinsics.checkNotNullExpressionValue(build, "builder(mActivity)\n     …                 .build()");
                // The activation options are bound to the style just loaded, so this has to run
                // inside the style callback.
                LocationComponentActivationOptions build2 = LocationComponentActivationOptions.builder(activity, style).locationComponentOptions(build).build();
                // map is a field of the fragment, read when the callback runs; a null here leads
                // to the throw below.
                MapboxMap mapboxMap = satelliteViewFragment.map;
                if (mapboxMap != null) {
                    LocationComponent locationComponent = mapboxMap.getLocationComponent();
                    // The component must be activated before it can be enabled or given camera and
                    // render modes.
                    locationComponent.activateLocationComponent(build2);
                    locationComponent.setLocationComponentEnabled(true);
                    // TRACKING keeps the camera following the device position; COMPASS draws the
                    // location puck with a bearing arrow.
                    locationComponent.setCameraMode(CameraMode.TRACKING);
                    locationComponent.setRenderMode(RenderMode.COMPASS);
                    // The camera task is posted to the main thread 1000 ms later rather than run
                    // here.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedCameraTask(1, satelliteViewFragment), 1000L);
                    // BitmapFactory returns null when the resource can't be decoded; the check
                    // below then throws instead of adding a null image.
                    Bitmap decodeResource = BitmapFactory.decodeResource(satelliteViewFragment.getResources(), R.drawable.ic_red_marker);
                    Intrinsics.checkNotNullExpressionValue(decodeResource, "decodeResource(resources…R.drawable.ic_red_marker)");
                    MapboxMap mapboxMap2 = satelliteViewFragment.map;
                    if (mapboxMap2 != null) {
                        // The marker image is added to the map's current style. If that style is
                        // null, the image is not added.
                        Style style2 = mapboxMap2.getStyle();
                        if (style2 != null) {
                            // Other layers of this style show the marker by referring to the image
                            // id "place-marker".
                            style2.addImage("place-marker", decodeResource);
                            return;
                        }
                        return;
                    }
                    // Reached only if map became null after the earlier check; the call below always
                    // throws UninitializedPropertyAccessException, so throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("map");
                    throw null;
                }
                // Throws UninitializedPropertyAccessException naming map; the throw null after it
                // never runs.
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
            // Without permission, this load sets up neither the location layer nor the marker
            // image.
            new PermissionRequester(satelliteViewFragment).requestPermission(activity);
        }
    }
}

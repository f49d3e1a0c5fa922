/*
 * Runs when a map style finishes loading, and either turns on the device-location display on the
 * fragment's map or asks for the location permission. With permission, it activates the map's
 * location component with tracking gestures and a primary-color accuracy circle, and follows the
 * user in tracking camera mode with compass rendering. It also schedules a delayed camera task and
 * registers a red marker bitmap under the style image name "place-marker". It needs the fragment's
 * map to be assigned first.
 */
package app.mylocation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.ui.fragments.mylocation.CurrentLocationFragment;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import kotlin.jvm.internal.Intrinsics;
import permissions.PermissionRequester;
import tasks.DelayedCameraTask;

public final class LocationStyleListener implements Style.OnStyleLoaded {
    public final CurrentLocationFragment fragment;

    public LocationStyleListener(CurrentLocationFragment currentLocationFragment) {
        this.fragment = currentLocationFragment;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        CurrentLocationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(style, "it");
        FragmentActivity activity = fragment.getActivity();
        // A fragment without an activity gets neither the location setup nor a permission request.
        if (activity != null) {
            if (PermissionRequester.hasPermission(activity)) {
                LocationComponentOptions build = LocationComponentOptions.builder(activity).trackingGesturesManagement(true).accuracyColor(ContextCompat.getColor(activity, R.color.colorPrimary)).build();
                Intrinsics.checkNotNullExpressionValue(build, "builder(mActivity)\n     \u2026                 .build()");
                LocationComponentActivationOptions locationComponentActivationOptions = LocationComponentActivationOptions.builder(activity, style).locationComponentOptions(build).build();
                MapboxMap mapboxMap = fragment.map;
                if (mapboxMap == null) {
                    // Throws when map is unassigned, so the fragment must set map before its style
                    // finishes loading.
                    Intrinsics.throwUninitializedPropertyAccessException("map");
                    throw null;
                }
                LocationComponent locationComponent = mapboxMap.getLocationComponent();
                locationComponent.activateLocationComponent(locationComponentActivationOptions);
                locationComponent.setLocationComponentEnabled(true);
                locationComponent.setCameraMode(CameraMode.TRACKING);
                locationComponent.setRenderMode(RenderMode.COMPASS);
                // The DelayedCameraTask runs on the main thread one second later, after tracking
                // has already been switched on.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedCameraTask(0, fragment), 1000L);
                Bitmap decodeResource = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.ic_red_marker);
                Intrinsics.checkNotNullExpressionValue(decodeResource, "decodeResource(resources\u2026R.drawable.ic_red_marker)");
                MapboxMap mapboxMap2 = fragment.map;
                if (mapboxMap2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("map");
                    throw null;
                }
                // The style is read back from the map rather than taken from the loaded one. When
                // the map reports no style, the marker image is not added.
                Style mapStyle = mapboxMap2.getStyle();
                if (mapStyle != null) {
                    mapStyle.addImage("place-marker", decodeResource);
                }
                return;
            }
            // Without permission the location component stays inactive, and only the permission
            // request is made.
            new PermissionRequester(fragment).requestPermission(activity);
        }
    }
}

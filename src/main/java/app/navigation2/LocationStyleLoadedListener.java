/*
 * When a map style finishes loading, this turns on the device-location display for the
 * route-direction fragment if location permission is already granted, and otherwise starts a
 * permission request. With permission, it activates the fragment map's location component for the
 * loaded style and makes the camera follow the user with a compass-style puck. It then registers a
 * red marker bitmap under "place-marker" on the map's current style. In every case it then
 * schedules a DelayedRunnable on the main thread one second later.
 */
package app.navigation2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.ui.fragments.routefinder.RouteDirectionFragment;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.Style;

import permissions.PermissionRequester;
import runnables.DelayedRunnable;

public final class LocationStyleLoadedListener implements Style.OnStyleLoaded {
    public final RouteDirectionFragment fragment;

    public LocationStyleLoadedListener(RouteDirectionFragment routeDirectionFragment) {
        this.fragment = routeDirectionFragment;
    }

    @Override // com.mapbox.mapboxsdk.maps.Style.OnStyleLoaded
    public final void onStyleLoaded(Style style) {
        RouteDirectionFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so all location setup is skipped, but the delayed
        // task at the end is still posted.
        if (activity != null) {
            if (PermissionRequester.hasPermission(activity)) {
                LocationComponentOptions options = LocationComponentOptions.builder(activity)
                        .trackingGesturesManagement(true)
                        .accuracyColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                        .build();
                LocationComponentActivationOptions activationOptions = LocationComponentActivationOptions
                        .builder(activity, style).locationComponentOptions(options).build();
                LocationComponent locationComponent = fragment.map.getLocationComponent();
                // The component is activated with the loaded style and options first; enabling it
                // and setting the camera and render modes all act on the activated component.
                locationComponent.activateLocationComponent(activationOptions);
                locationComponent.setLocationComponentEnabled(true);
                locationComponent.setCameraMode(CameraMode.TRACKING);
                locationComponent.setRenderMode(RenderMode.COMPASS);
                Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.ic_red_marker);
                Style mapStyle = fragment.map.getStyle();
                // The marker image is registered only when the map currently reports a style;
                // otherwise the decoded bitmap is simply dropped.
                if (mapStyle != null) {
                    mapStyle.addImage("place-marker", bitmap);
                }
            } else {
                new PermissionRequester(fragment).requestPermission(activity);
            }
        }
        // This is posted on every style load, including when the activity is null or permission is
        // missing, so it always fires 1000 ms after this callback.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(2, fragment), 1000L);
    }
}

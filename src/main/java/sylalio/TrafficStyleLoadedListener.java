/*
 * Runs once the map style has loaded for TrafficFinderFragment, and ignores the call if the
 * fragment has no activity. With location permission it activates the map's location component for
 * the loaded style and turns it on in tracking camera mode and compass render mode. It then
 * schedules a DelayedCameraTask on the main thread one second later and registers a red marker
 * bitmap as the style image "place-marker". Without permission it asks for it and sets up nothing
 * else.
 */
package sylalio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.ui.fragments.sylalio.TrafficFinderFragment;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import permissions.PermissionRequester;
import tasks.DelayedCameraTask;

public final class TrafficStyleLoadedListener implements Style.OnStyleLoaded {
    public final TrafficFinderFragment fragment;

    public TrafficStyleLoadedListener(TrafficFinderFragment trafficFinderFragment) {
      this.fragment = trafficFinderFragment;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        TrafficFinderFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            if (PermissionRequester.hasPermission(activity)) {
                // While tracking, the component adjusts the map's gesture thresholds, and the
                // accuracy circle uses the app's primary color.
                LocationComponentOptions.Builder optionsBuilder = LocationComponentOptions.builder(activity).trackingGesturesManagement(true).accuracyColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                LocationComponentOptions options = optionsBuilder.build();
                LocationComponentActivationOptions activationOptions = LocationComponentActivationOptions.builder(activity, style).locationComponentOptions(options).build();
                MapboxMap mapboxMap = fragment.map;
                LocationComponent locationComponent = mapboxMap.getLocationComponent();
                // Activation must come before enabling or changing modes, because the component
                // rejects those calls until it has been activated with a style.
                locationComponent.activateLocationComponent(activationOptions);
                locationComponent.setLocationComponentEnabled(true);
                locationComponent.setCameraMode(CameraMode.TRACKING);
                locationComponent.setRenderMode(RenderMode.COMPASS);
                // The task runs 1000 ms later on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedCameraTask(2, fragment), 1000L);

                Bitmap markerBitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.ic_red_marker);
                MapboxMap mapboxMap2 = fragment.map;
                // The marker image is added only if the map still reports a style at this point.
                Style style2 = mapboxMap2.getStyle();
                if (style2 != null) {
                    style2.addImage("place-marker", markerBitmap);
                }
            } else {
                new PermissionRequester(fragment).requestPermission(activity);
            }
        }
    }
}

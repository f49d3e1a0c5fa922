/*
 * Holds the voice screen's style callback and the shared helper that turns on the map's location
 * layer. onStyleLoaded checks the permission, calls showUserLocation and centres on the last fix.
 * OnStyleLoadedCallback calls the same helper for the route preview. The helper needs the loaded
 * style, because the activation options are built from it.
 */
package listeners;

import android.location.Location;

import androidx.fragment.app.FragmentActivity;

import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.valtetec.gps.map.navigation.locations.ui.fragments.voicenav.VoiceNavigationFragment;

import permissions.PermissionRequester;

/**
 * Once the voice screen's map style is ready, shows the user's location on it and moves the camera
 * there; without the location permission it asks for it instead.
 */
public final class VoiceNavigationStyleLoadedListener implements Style.OnStyleLoaded {
    public final VoiceNavigationFragment fragment;

    public VoiceNavigationStyleLoadedListener(VoiceNavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStyleLoaded(Style style) {
        FragmentActivity activity = fragment.getActivity();
        // No activity means the fragment is detached, so nothing is activated.
        if (activity == null) {
            return;
        }
        if (PermissionRequester.hasPermission(activity)) {
            // The last known location can be null right after activation, before any fix arrives,
            // so the camera moves only when a fix exists.
            Location location = showUserLocation(activity, fragment.map, style).getLastKnownLocation();
            if (location != null) {
                fragment.moveCameraTo(location);
            }
        } else {
            new PermissionRequester(fragment).requestPermission(activity);
        }
    }

    /** Shows the user's location on the map with the style just loaded; the route preview uses it too. */
    public static LocationComponent showUserLocation(FragmentActivity activity, MapboxMap map, Style style) {
        LocationComponent locationComponent = map.getLocationComponent();
        // Activation must come before enabling the component or setting its render mode, because
        // the component rejects those calls until it is activated.
        locationComponent.activateLocationComponent(LocationComponentActivationOptions.builder(activity, style).build());
        locationComponent.setLocationComponentEnabled(true);
        // COMPASS draws the location marker with a bearing arrow taken from the compass.
        locationComponent.setRenderMode(RenderMode.COMPASS);
        return locationComponent;
    }
}

/*
 * Runs as the route preview's style callback. It gets the fragment's activity and checks the
 * location permission through PermissionRequester. It then reuses
 * VoiceNavigationStyleLoadedListener.showUserLocation to switch on the location layer, and only
 * after that schedules DirectionFragment.requestRoute.
 */
package directions;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.mapbox.mapboxsdk.maps.Style;
import com.valtetec.gps.map.navigation.locations.ui.fragments.routedirections.DirectionFragment;

import listeners.VoiceNavigationStyleLoadedListener;
import permissions.PermissionRequester;

/**
 * Once the route preview's map style is ready, shows the user's location on it and a second later
 * requests the route from there; without the location permission it asks for it instead.
 */
public final class OnStyleLoadedCallback implements Style.OnStyleLoaded {
    public final DirectionFragment fragment;

    public OnStyleLoadedCallback(DirectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStyleLoaded(Style style) {
        // A detached fragment has no activity, so nothing is shown, requested or asked for then.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (PermissionRequester.hasPermission(activity)) {
            VoiceNavigationStyleLoadedListener.showUserLocation(activity, fragment.map, style);
            // The route request is posted 1000 ms after the location layer is activated, and it
            // runs on the main looper whichever thread loaded the style.
            new Handler(Looper.getMainLooper()).postDelayed(() -> DirectionFragment.requestRoute(fragment), 1000L);
        } else {
            new PermissionRequester(fragment).requestPermission(activity);
        }
    }
}

/*
 * Each case casts the held fragment to the screen that matches type. It asks that fragment's
 * location component for its last known location and moves the camera only when there is one. A
 * fragment whose class doesn't match type makes the cast throw ClassCastException.
 */
package tasks;

import android.location.Location;

import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment;
import com.valtetec.gps.map.navigation.locations.ui.fragments.mylocation.CurrentLocationFragment;
import com.valtetec.gps.map.navigation.locations.ui.fragments.satelliteview.SatelliteViewFragment;
import com.valtetec.gps.map.navigation.locations.ui.fragments.sylalio.TrafficFinderFragment;

// Posted by the map screens' style listeners: moves the camera to the location component's last fix.
// type selects the screen: 0 current location, 1 satellite view, anything else traffic finder.
public final class DelayedCameraTask implements Runnable {

    public final int type;
    /**
     * Typed as the common base class; the switch decides the concrete class.
     */
    public final BaseFragment fragment;

    public DelayedCameraTask(int type, BaseFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                CurrentLocationFragment target = (CurrentLocationFragment) fragment;
                // Null when the component has no fix yet; the camera then stays where it is.
                Location location = target.map.getLocationComponent().getLastKnownLocation();
                if (location != null) target.moveCameraToLocation(location);
                break;
            }
            case 1: {
                SatelliteViewFragment target = (SatelliteViewFragment) fragment;
                Location location = target.map.getLocationComponent().getLastKnownLocation();
                if (location != null) target.moveCameraTo(location);
                break;
            }
            // Any type other than 0 or 1 lands here, so an unexpected type is treated as the
            // traffic screen.
            default: {
                TrafficFinderFragment target = (TrafficFinderFragment) fragment;
                Location location = target.map.getLocationComponent().getLastKnownLocation();
                if (location != null) target.moveCameraTo(location);
                break;
            }
        }
    }
}

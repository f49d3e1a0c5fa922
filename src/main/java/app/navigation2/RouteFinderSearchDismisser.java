/*
 * Runnable that closes the route-finder fragment's dialog on run. It fetches the field only then
 * and does nothing when it is null.
 */
package app.navigation2;

import android.app.Dialog;

import com.valtetec.gps.map.navigation.locations.ui.fragments.routefinder.RouteFinderFragment;

public final class RouteFinderSearchDismisser implements Runnable {
    public final RouteFinderFragment fragment;

    public RouteFinderSearchDismisser(RouteFinderFragment routeFinderFragment) {
        this.fragment = routeFinderFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Dialog dialog = this.fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

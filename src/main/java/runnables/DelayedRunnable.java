/*
 * A posted task that calls RouteDirectionFragment.requestRoute when built with type 2; with any
 * other type, run does nothing.
 */
package runnables;

import com.valtetec.gps.map.navigation.locations.ui.fragments.routefinder.RouteDirectionFragment;

/**
 * Posted a second after the route finder's map style is ready; type 2 asks RouteDirectionFragment
 * for its route.
 */
public final class DelayedRunnable implements Runnable {
    public final int type;
    public final RouteDirectionFragment fragment;

    public DelayedRunnable(int type, RouteDirectionFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Other types leave the fragment untouched.
        if (type == 2) {
            fragment.requestRoute();
        }
    }
}

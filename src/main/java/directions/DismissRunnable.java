/*
 * Holds the preview fragment and reads its dialog only when run, so it dismisses whatever dialog
 * is current at that time. If no dialog has been created, nothing happens.
 */
package directions;

import android.app.Dialog;

import com.valtetec.gps.map.navigation.locations.ui.fragments.routedirections.DirectionFragment;

/**
 * Closes the route preview's progress dialog once the route request is answered.
 */
public final class DismissRunnable implements Runnable {
    public final DirectionFragment fragment;

    public DismissRunnable(DirectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Dialog dialog = fragment.getProgressDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

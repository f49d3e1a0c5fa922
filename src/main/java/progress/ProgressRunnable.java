/*
 * A posted task that shows DirectionFragment's progress dialog, but only when built with type 3
 * and the fragment has a dialog.
 */
package progress;

import android.app.Dialog;

import com.valtetec.gps.map.navigation.locations.ui.fragments.routedirections.DirectionFragment;

/**
 * Type 3 shows the route preview's progress dialog while its route is requested.
 */
public final class ProgressRunnable implements Runnable {
    public final int type;
    public final DirectionFragment fragment;

    public ProgressRunnable(int type, DirectionFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Dialog dialog = fragment.getProgressDialog();
        // With any other type, or a null dialog, run does nothing.
        if (type == 3 && dialog != null) {
            dialog.show();
        }
    }
}

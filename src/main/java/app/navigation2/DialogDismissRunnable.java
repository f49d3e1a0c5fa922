/*
 * Runnable that dismisses the route-direction fragment's dialog. It reads the fragment's dialog
 * field only when it runs, so it closes whatever dialog is set then, and does nothing if none is.
 */
package app.navigation2;

import android.app.Dialog;

import com.valtetec.gps.map.navigation.locations.ui.fragments.routefinder.RouteDirectionFragment;

public final class DialogDismissRunnable implements Runnable {
    public final RouteDirectionFragment fragment;

    public DialogDismissRunnable(RouteDirectionFragment routeDirectionFragment) {
        this.fragment = routeDirectionFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Dialog dialog = this.fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

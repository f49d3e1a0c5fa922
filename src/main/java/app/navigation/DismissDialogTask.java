/*
 * Runnable that dismisses the navigation fragment's progress dialog. It looks the dialog up when
 * it runs rather than when it is posted, and does nothing if the dialog is null at that point.
 */
package app.navigation;

import android.app.Dialog;

import com.valtetec.gps.map.navigation.locations.ui.fragments.navigation.NavigationFragment;

public final class DismissDialogTask implements Runnable {
    public final NavigationFragment fragment;

    public DismissDialogTask(NavigationFragment navigationFragment) {
        this.fragment = navigationFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Dialog dialog = this.fragment.getProgressDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

/*
 * Runnable that dismisses the fragment's progress dialog. The dialog is read when the task runs,
 * not when it is built, and a null dialog is skipped.
 */
package app.mylocation;

import android.app.Dialog;

import com.valtetec.gps.map.navigation.locations.ui.fragments.mylocation.MyLocationFragment;

public final class DismissDialogTask implements Runnable {
    public final MyLocationFragment fragment;

    public DismissDialogTask(MyLocationFragment myLocationFragment) {
        this.fragment = myLocationFragment;
    }

    @Override
    public final void run() {
        Dialog dialog = this.fragment.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

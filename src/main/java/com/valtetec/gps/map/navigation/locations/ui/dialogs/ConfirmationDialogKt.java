/*
 * Builds and shows a modal confirmation dialog asking the user to turn location on. A data-bound
 * layout is inflated, the window is sized from the default display's width, and the title and
 * message are filled in. Each button gets a click action through SafeClickListenerKt: cancel runs
 * a dismiss action bound to the dialog, and proceed runs a dialog action that also carries the
 * caller's ConfirmationCallback.
 */
package com.valtetec.gps.map.navigation.locations.ui.dialogs;

import android.app.Dialog;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import androidx.core.content.ContextCompat;

import app.update.AppUtils;

import callbacks.ConfirmationCallback;

import com.valtetec.gps.map.navigation.locations.helpers.listeners.SafeClickListenerKt;

import com.valtetec.gps.map.navigation.locations.R;

import app.ui.binding.ConfirmDialogBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationDialogKt {


    /**
     * A null activity makes the whole call a no-op, so no dialog appears and the callback is never
     * reached.
     */
    public static void show(FragmentActivity activity, final ConfirmationCallback confirmationCallback) {
        if (activity != null) {
            Dialog dialog = new Dialog(activity);
            LayoutInflater inflater = LayoutInflater.from(activity);
            Display display = null;
            // Inflated with a null parent and attachToRoot false, so the root is handed to the
            // dialog below rather than added to any view tree.
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.dialog_confirmation, null, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n               …null, false\n            )");
            final ConfirmDialogBinding confirmDialogBinding = (ConfirmDialogBinding) inflated;
            // FEATURE_NO_TITLE must be requested before setContentView, or the
            // window throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(confirmDialogBinding.getRoot());
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            // Width of the default display, 350 when it cannot be read.
            int widthPixels;
            try {
                DisplayManager displayManager = ContextCompat.getSystemService(activity, DisplayManager.class);
                if (displayManager != null) {
                    // When no DisplayManager or default display is
                    // found, the width falls back to 350.
                    display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
                }
                if (display != null) {
                    widthPixels = activity.createDisplayContext(display).getResources().getDisplayMetrics().widthPixels;
                } else {
                    widthPixels = 350;
                }
            } catch (Exception e) {
                // Any failure while reading the display is reported under the "getScreenWidth"
                // tag, and the dialog still opens at the fallback width.
                AppUtils.recordException("getScreenWidth", e);
                widthPixels = 350;
            }
            // Width is 95% of the screen and height is wrap_content. For example, 1080 px
            // gives 1026 px, and the 350 fallback gives 332 after truncation.
            window.setLayout((int) (widthPixels * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Touches outside the dialog do not close it, so the user has to use one of the two
            // buttons.
            dialog.setCanceledOnTouchOutside(false);
            confirmDialogBinding.titleText.setText("Location Alert!");
            confirmDialogBinding.messageText.setText("location is needed for Maps and Navigation. Do you want to on location?.");
            Button btnCancel = confirmDialogBinding.cancelButton;
            Intrinsics.checkNotNullExpressionValue(btnCancel, "dialogBinding.btnCancel");
            // Cancel only runs the dismiss action bound to this dialog and never touches the
            // confirmation callback.
            ConfirmationDismissAction dismissAction = new ConfirmationDismissAction(dialog);
            SafeClickListenerKt.setSafeOnClickListener(btnCancel, view -> {
                dismissAction.invoke();
                return Unit.INSTANCE;
            });
            Button btnProceed = confirmDialogBinding.proceedButton;
            Intrinsics.checkNotNullExpressionValue(btnProceed, "dialogBinding.btnProceed");
            // The callback is wrapped in a Unit-returning lambda so the action can run onConfirm
            // when proceed is tapped.
            ConfirmationDialogAction confirmAction = new ConfirmationDialogAction(dialog, () -> {
                confirmationCallback.onConfirm();
                return Unit.INSTANCE;
            });
            SafeClickListenerKt.setSafeOnClickListener(btnProceed, view -> {
                confirmAction.invoke();
                return Unit.INSTANCE;
            });
            // Shown only after both buttons are wired, so neither can be tapped before it has a
            // listener.
            dialog.show();
        }
    }

}

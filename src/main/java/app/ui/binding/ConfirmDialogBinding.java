/*
 * Declares the two buttons and two text views of a confirm dialog, each set once by the
 * constructor that a concrete binding calls.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding
        extends ViewDataBinding {

    public final Button cancelButton;
    public final Button proceedButton;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Parameter order is cancel, proceed, message, title, and the fields have no other setter, so
     * a subclass must pass its views in exactly this order.
     */
    public ConfirmDialogBinding(Object obj, View view, Button cancelButton,
                                Button proceedButton, TextView messageText,
                                TextView titleText) {
        super(0, view, obj);

        this.cancelButton = cancelButton;
        this.proceedButton = proceedButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}

/*
 * Holds an intro page's guideline, image view, and title and message text views as final fields
 * assigned once by the constructor; no values are bound here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class IntroBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;

    public IntroBinding(Object bindingComponent, View root, Guideline guideline, ImageView iconView, TextView titleView, TextView messageView) {
        super(0, root, bindingComponent);
        this.guideline = guideline;
        this.iconView = iconView;
        this.titleView = titleView;
        this.messageView = messageView;
    }
}

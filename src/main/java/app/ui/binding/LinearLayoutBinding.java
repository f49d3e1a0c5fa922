/*
 * Abstract binding whose only field is a LinearLayout container, given by the subclass and never
 * reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {

    public final LinearLayout container;


    public LinearLayoutBinding(Object bindingComponent, View root, LinearLayout container) {
        super(0, root, bindingComponent);
        this.container = container;
    }
}

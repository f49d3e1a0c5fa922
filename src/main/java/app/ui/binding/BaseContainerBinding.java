/*
 * Abstract binding with no view fields, for a subclass that keeps only its root.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseContainerBinding extends ViewDataBinding {


    /**
     * Takes the root before the binding component, unlike the sibling base bindings.
     */
    public BaseContainerBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }


}

/*
 * Abstract data-binding base that hands its root view and binding component to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}

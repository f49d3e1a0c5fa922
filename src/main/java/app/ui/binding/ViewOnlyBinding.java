/*
 * Abstract binding with no view fields; subclasses pass only the component and the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {


    public ViewOnlyBinding(Object bindingComponent, View root) {
        super(0, root, bindingComponent);
    }


}

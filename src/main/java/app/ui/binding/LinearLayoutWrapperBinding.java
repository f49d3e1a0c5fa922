/*
 * Concrete binding over a LinearLayout root that keeps no view field. It uses the one-slot array
 * from mapBindings only to cast slot 0 and clear its tag. It then registers itself on the root and
 * requests its first rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class LinearLayoutWrapperBinding extends BaseContainerBinding {

    public long dirtyFlags = -1;

    public LinearLayoutWrapperBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private LinearLayoutWrapperBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base takes the root before the binding component, so the argument order here differs
        // from the sibling bindings.
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

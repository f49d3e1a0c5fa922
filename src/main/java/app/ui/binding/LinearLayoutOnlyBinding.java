/*
 * Concrete binding for a layout whose LinearLayout container comes from slot 0 of a one-slot
 * array. mapBindings gets no id table, and the cast view becomes the container field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class LinearLayoutOnlyBinding extends LinearLayoutBinding {

    /**
     * Starts at -1, with every bit set; the constructor's invalidateAll narrows it to 1, and
     * executeBindings drops it to 0.
     */
    public long dirtyFlags = -1;

    public LinearLayoutOnlyBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // The container came from slot 0, so its layout binding tag is the one cleared here before
        // the root is tagged with this binding.
        this.container.setTag(null);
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

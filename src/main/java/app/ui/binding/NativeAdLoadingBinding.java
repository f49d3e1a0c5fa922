/*
 * Concrete binding for a loading placeholder inside a MaterialCardView root. Only the placeholder
 * view is found by id, in slot 2. Slots 0 and 1 have no id entry, so mapBindings fills them from
 * the views' binding tags. Slot 1 becomes the frame field and slot 2 the placeholder, and both
 * tagged views have their tags cleared before the binding registers itself on the root.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valtetec.gps.map.navigation.locations.R;

public final class NativeAdLoadingBinding extends FrameCardBinding {

    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.inc_native_loading_List_Item_Home_Ad, 2);
    }
    public long dirtyFlags = -1;

    public NativeAdLoadingBinding(View root, DataBindingComponent bindingComponent) {
        // Length 3 reaches slot 2, the single id entry.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndices));
    }

    private NativeAdLoadingBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1],
                (View) bindings[2]);
        this.frameLayout.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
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

/*
 * Concrete binding for a ConstraintLayout root with an image and a RecyclerView. iv_nothing_found
 * goes to slot 1 and recyclerview to slot 2, and both are cast and handed to ImageListBindingBase.
 * The constructor then clears the root tag, registers on the root and requests a first rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetec.gps.map.navigation.locations.R;

public final class RecyclerEmptyBinding extends ImageListBindingBase {

    /**
     * Unlike ProgressListBinding, the list sits in slot 2 here, so the same id can land in
     * different slots in different bindings.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.iv_nothing_found, 1);
        viewIdIndices.put(R.id.recyclerview, 2);
    }
    public long dirtyFlags = -1;

    public RecyclerEmptyBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndices));
    }

    private RecyclerEmptyBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (RecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Clearing to 0 makes hasPendingBindings report false until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

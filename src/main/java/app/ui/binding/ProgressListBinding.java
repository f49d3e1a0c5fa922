/*
 * Concrete binding for a ConstraintLayout root with a list and a loading indicator. The id table
 * puts recyclerview in slot 1 and loadingProgress in slot 2. The constructor passes them to
 * ProgressRecyclerBinding in the reverse of that order. Rebinding only sets and clears the dirty
 * flag, because there are no data variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetec.gps.map.navigation.locations.R;

public final class ProgressListBinding extends ProgressRecyclerBinding {

    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.recyclerview, 1);
        viewIdIndices.put(R.id.loadingProgress, 2);
    }
    public long dirtyFlags = -1;

    public ProgressListBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndices));
    }

    private ProgressListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Progress bar first, list second: the base constructor's order is the opposite of the
        // slot order, so swapping the casts would throw ClassCastException.
        super(bindingComponent, root, (ProgressBar) bindings[2],
                (RecyclerView) bindings[1]);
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

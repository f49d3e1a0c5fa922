/*
 * Maps a place row's view tree into four slots, hands the root and the two text views to the
 * HeaderBinding constructor, and registers itself on the root. Its dirty bit only records
 * requested rebinds, and executeBindings sets no view content.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valtetec.gps.map.navigation.locations.R;

public final class PlaceItemBindingImpl extends HeaderBinding {

    public long mDirtyFlags = -1L;


    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdToIndex = ids;
        // ivLocation in slot 1 is mapped but not passed on; tvCityName and tvPlaceName go to the
        // superclass in slot order, 2 then 3.
        ids.put(R.id.ivLocation, 1);
        ids.put(R.id.tvCityName, 2);
        ids.put(R.id.tvPlaceName, 3);
    }

    public PlaceItemBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private PlaceItemBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (ConstraintLayout) bindings[0],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[3]
        );
        // rootLayout comes from HeaderBinding and holds slot 0 once super returns.
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

/*
 * Binds a recommendations layout that has no bound variables. mapBindings fills a five-slot array
 * from the root view using the id table, and the private constructor casts the ads placeholder,
 * divider line and RecyclerView slots for the base class. A single dirty flag tracks pending
 * rebinds: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetec.gps.map.navigation.locations.R;

public final class RecommendedBinding extends WeatherRecyclerBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvRecommended, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.guidline50, 3);
        sViewsWithIds.put(R.id.ads_place_holder, 4);
    }

    public RecommendedBinding(View root, DataBindingComponent bindingComponent) {
        // Five slots: the root at 0 plus the four ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RecommendedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the ads placeholder, slot 2 the line and slot 1 the recycler, matching the id
        // table rather than the argument order.
        super(bindingComponent, root, (FrameLayout) bindings[4], (View) bindings[2], (RecyclerView) bindings[1]);
        Guideline guideline = (Guideline) bindings[3];
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Setting the flag under the lock before requesting the rebind means hasPendingBindings
        // reports true until executeBindings runs.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }
}

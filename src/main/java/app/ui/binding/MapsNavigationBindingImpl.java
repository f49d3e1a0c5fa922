/*
 * Maps the maps and navigation screen into five slots, passes the ad placeholder, divider line and
 * list to the base constructor, and registers itself on the root. Its dirty bit only records
 * requested rebinds; executeBindings clears it without changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetec.gps.map.navigation.locations.R;

public final class MapsNavigationBindingImpl extends MapsNavigationBinding {

    /**
     * Stays pending until the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;


    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdToIndex = ids;
        // guidline50 in slot 3 is mapped but not exposed; slots 4, 2 and 1 go to adsContainer,
        // divider and mapsList, matching the base constructor's order.
        ids.put(R.id.rvMapsAndNavigation, 1);
        ids.put(R.id.line, 2);
        ids.put(R.id.guidline50, 3);
        ids.put(R.id.ads_place_holder, 4);
    }

    public MapsNavigationBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private MapsNavigationBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (FrameLayout) bindings[4],
                (View) bindings[2],
                (RecyclerView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering on the root lets the library find this binding from the inflated view.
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

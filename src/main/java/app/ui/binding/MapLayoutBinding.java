/*
 * Binds a map screen layout that has no bound variables. A static table maps view ids to slots in
 * the array that mapBindings fills from the root view, and the private constructor casts each slot
 * to its view type for the base class. The dirty flag only records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;
import com.mapbox.mapboxsdk.maps.MapView;

public final class MapLayoutBinding extends MapControlsBaseBinding {
    /**
     * Maps each view id to its slot in the bindings array, ids taking slots 1 to 5; slot 0 holds
     * the root view, which the constructor casts to ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.map_control_container, 2);
        sViewsWithIds.put(R.id.btn_traffic, 3);
        sViewsWithIds.put(R.id.btn_normal_map, 4);
        sViewsWithIds.put(R.id.btn_satellite, 5);
    }

    public MapLayoutBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 plus the five ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MapLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: per the id table, bindings[4], [5] and [3] are
        // the normal-map, satellite and traffic buttons.
        super(bindingComponent, root, (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[3],
                (LinearLayout) bindings[2], (MapView) bindings[1]);
        // All bits are set here, then invalidateAll below replaces the value with 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Locking on this binding guards mDirtyFlags, which invalidateAll and executeBindings may
        // touch from different threads.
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
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }
}

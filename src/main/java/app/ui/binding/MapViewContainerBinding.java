/*
 * Concrete binding for a ConstraintLayout root that holds one MapView. The id table maps
 * R.id.mapView to slot 1, mapBindings returns a two-slot array, and the constructor hands slot 1
 * to MapViewBinding. It then clears the root tag, registers itself on the root and requests a
 * rebind that, with no variables, only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;
import com.mapbox.mapboxsdk.maps.MapView;

public final class MapViewContainerBinding extends MapViewBinding {

    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.mapView, 1);
    }
    public long dirtyFlags = -1;

    public MapViewContainerBinding(View root, DataBindingComponent bindingComponent) {
        // Length 2 is slot 0 for the root plus slot 1 for the map view.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndices));
    }

    private MapViewContainerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (MapView) bindings[1]);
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

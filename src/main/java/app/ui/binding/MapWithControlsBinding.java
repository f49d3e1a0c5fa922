/*
 * Concrete binding for a map screen with controls. A seven-entry id table places the map, four
 * image buttons, their LinearLayout and an ads placeholder in slots 1 to 7. The private
 * constructor reorders those slots into MapControlsBinding's parameter list. The other methods
 * keep only a dirty flag, so rebinding writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;
import com.mapbox.mapboxsdk.maps.MapView;

public final class MapWithControlsBinding extends MapControlsBinding {

    /**
     * Each slot number here must match a cast below; for example, ads_place_holder at 7 becomes
     * the frameLayout field, and btn_voice at 2 becomes the voiceButton field.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.mapView, 1);
        viewIdIndices.put(R.id.btn_voice, 2);
        viewIdIndices.put(R.id.map_control_container, 3);
        viewIdIndices.put(R.id.btn_traffic, 4);
        viewIdIndices.put(R.id.btn_normal_map, 5);
        viewIdIndices.put(R.id.btn_satellite, 6);
        viewIdIndices.put(R.id.ads_place_holder, 7);
    }
    public long dirtyFlags = -1;

    public MapWithControlsBinding(View root, DataBindingComponent bindingComponent) {
        // Eight slots: the seven ids plus slot 0 for the root ConstraintLayout.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndices));
    }

    private MapWithControlsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[7],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[4],
                (ImageView) bindings[2],
                (LinearLayout) bindings[3],
                (MapView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs after the lock is released, so the rebind request is made without holding this
        // object's monitor.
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

/*
 * Concrete binding for a ConstraintLayout root with a tool list, a line view, a Guideline and an
 * ads placeholder. The id table fills slots 1 to 4 of a five-slot array. The constructor passes
 * slots 4, 2 and 1 to RecyclerFrameBinding as frame, line view and list, and checks slot 3 as a
 * Guideline without keeping it.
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

public final class TravelToolsBinding extends RecyclerFrameBinding {

    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        // Three of these ids use the same slots in WeatherListBinding; only the list id differs.
        viewIdIndices.put(R.id.rvTravelTools, 1);
        viewIdIndices.put(R.id.line, 2);
        viewIdIndices.put(R.id.guidline50, 3);
        viewIdIndices.put(R.id.ads_place_holder, 4);
    }
    public long dirtyFlags = -1;

    public TravelToolsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndices));
    }

    private TravelToolsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // If the view under ads_place_holder is not a FrameLayout, this throws ClassCastException.
        super(bindingComponent, root, (FrameLayout) bindings[4],
                (View) bindings[2],
                (RecyclerView) bindings[1]);
        // Type check on a view that no field keeps.
        Guideline guideline = (Guideline) bindings[3];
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

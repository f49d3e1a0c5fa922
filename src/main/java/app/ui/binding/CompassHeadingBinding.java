/*
 * Concrete binding for a compass layout. A static id table tells ViewDataBinding.mapBindings which
 * array slot each view goes into, and the private constructor casts slots 1 to 3 into the
 * inherited fields. It then tags the root with this binding and marks it dirty. No expression
 * reads the dirty flag, and executeBindings only clears it, so a rebind does no view work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class CompassHeadingBinding extends CompassBinding {

    /**
     * Slot numbers must stay in step with the casts in the private constructor: tvHeading at 1
     * goes to the text field, 2 to the image and 3 to the frame.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.tvHeading, 1);
        viewIdIndices.put(R.id.imageViewCompass, 2);
        viewIdIndices.put(R.id.ads_place_holder, 3);
    }
    public long dirtyFlags = -1;

    public CompassHeadingBinding(View root, DataBindingComponent bindingComponent) {
        // Length 4 covers slot 0 for the root plus the three id slots.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndices));
    }

    private CompassHeadingBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[3],
                (ImageView) bindings[2],
                (TextView) bindings[1]);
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

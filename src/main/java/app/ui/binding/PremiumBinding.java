package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.valtetec.gps.map.navigation.locations.R;

/**
 * Concrete binding for a RelativeLayout root that keeps no view fields. mapBindings fills a
 * four-slot array, slots 1 to 3 come from the id table and are cast only to check their types, and
 * slot 0 has its tag cleared. ViewOnlyBinding receives just the component and the root, so callers
 * that need the button or image must look them up by id themselves.
 */
public final class PremiumBinding extends ViewOnlyBinding {

    /**
     * premium_container, imPremiumStar and btnPremium are expected as ConstraintLayout,
     * ShapeableImageView and MaterialButton in slots 1, 2 and 3.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.premium_container, 1);
        viewIdIndices.put(R.id.imPremiumStar, 2);
        viewIdIndices.put(R.id.btnPremium, 3);
    }
    public long dirtyFlags = -1;

    public PremiumBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndices));
    }

    private PremiumBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        // Type checks on views that no field keeps.
        MaterialButton premiumButton = (MaterialButton) bindings[3];
        ShapeableImageView premiumStar = (ShapeableImageView) bindings[2];
        ConstraintLayout premiumContainer = (ConstraintLayout) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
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

    /**
     * With no variables there is nothing to write, so this only marks the binding clean.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

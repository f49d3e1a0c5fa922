/*
 * Maps the confirm dialog's view tree once into five slots, hands the two buttons and two text
 * views to the base constructor, and registers this binding on the root. The dirty flag only
 * tracks that a rebind was asked for; executeBindings resets it and sets no view data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

import android.widget.Button;
import android.widget.TextView;

public final class ConfirmDialogBindingImpl extends ConfirmDialogBinding {

    /**
     * All bits set at first; invalidateAll in the constructor narrows it to 1, and executeBindings
     * sets it to 0.
     */
    public long mDirtyFlags = -1L;


    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdToIndex = ids;
        // Slots run title, message, cancel, proceed, the reverse of the base constructor's
        // argument order, so the constructor passes slots 3, 4, 2, 1.
        ids.put(R.id.dialogTitle, 1);
        ids.put(R.id.dialogMessage, 2);
        ids.put(R.id.btnCancel, 3);
        ids.put(R.id.btnProceed, 4);
    }

    public ConfirmDialogBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private ConfirmDialogBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (Button) bindings[3],
                (Button) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1]

        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it from the
        // view.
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

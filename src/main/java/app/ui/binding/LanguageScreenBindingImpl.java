/*
 * Maps the language screen's view tree into four slots, exposes the continue view and the language
 * RecyclerView, and registers this binding on the root view. The single dirty bit only records a
 * requested rebind; executeBindings clears it and sets no view data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

import com.valtetec.gps.map.navigation.locations.R;

public final class LanguageScreenBindingImpl extends LanguageScreenBinding {

    /**
     * All bits set at first; invalidateAll in the constructor sets it to 1, and executeBindings
     * sets it to 0, which is what hasPendingBindings reads.
     */
    public long mDirtyFlags = -1L;


    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdToIndex = ids;
        // These numbers are indexes into the array from mapBindings, with the root in slot 0.
        ids.put(R.id.tv_message_text, 1);
        ids.put(R.id.btn_continue, 2);
        ids.put(R.id.lang_recyclerview, 3);
    }

    public LanguageScreenBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private LanguageScreenBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // continueButton receives slot 2, the btn_continue view cast to TextView. Slot 1
        // (tv_message_text) is mapped but not exposed.
        super(bindingComponent, view,
                (TextView) bindings[2],
                (RecyclerView) bindings[3]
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
        // requestRebind() runs after the flag is written and the lock released.
        requestRebind();
    }
}

/*
 * Builds the card dialog binding by mapping the inflated view tree once into a five-slot array.
 * Three of those slots go up as okButton, imageView and textView, and the binding registers itself
 * on the root view. Its dirty flag only records that a rebind was requested; executeBindings
 * clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class CardDialogBindingImpl extends CardDialogBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 1, so a new
     * binding reports pending bindings until executeBindings runs.
     */
    public long mDirtyFlags = -1L;


    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdToIndex = ids;
        // Slot numbers index the array that mapBindings returns, with the root in slot 0; tv_msg
        // in slot 3 is mapped but not passed on.
        ids.put(R.id.image, 1);
        ids.put(R.id.text, 2);
        ids.put(com.valtetec.gps.map.navigation.locations.R.id.tv_msg, 3);
        ids.put(com.valtetec.gps.map.navigation.locations.R.id.btn_ok, 4);
    }

    public CardDialogBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private CardDialogBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The btn_ok view in slot 4 arrives as a CardView and becomes okButton.
        super(bindingComponent, view,
                (CardView) bindings[4],
                (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        ((CardView) bindings[0]).setTag(null);
        view.setTag(com.valtetec.gps.map.navigation.locations.R.id.dataBinding, this);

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

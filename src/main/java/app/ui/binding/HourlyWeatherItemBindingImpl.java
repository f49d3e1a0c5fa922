/*
 * The public constructor maps IDs to slots once with mapBindings and hands the array to the
 * private constructor. That constructor casts slots 1 to 3 into the base fields, clears the card
 * root's tag, registers itself on the view and calls invalidateAll. Without variables, each rebind
 * only zeroes mDirtyFlags, under the same lock that hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valtetec.gps.map.navigation.locations.R;

/**
 * Binds a weather row whose root, slot 0, is a MaterialCardView.
 */
public final class HourlyWeatherItemBindingImpl extends HourlyWeatherItemBinding {

    /**
     * Starts at -1 with every bit set, so the binding already counts as pending before the
     * constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;


    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray ids = new SparseIntArray();
        // The table is published before its entries are added. Static initialization finishes
        // before any constructor can read it, so the order has no effect.
        viewIdToIndex = ids;
        ids.put(R.id.ivWeatherIcon, 1);
        ids.put(R.id.tvTemperature, 2);
        ids.put(R.id.tvTime, 3);
    }

    public HourlyWeatherItemBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Length 4 covers slots 0 to 3.
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private HourlyWeatherItemBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 1 to 3 map one to one onto weatherIcon, temperatureText and timeText.
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[3]
        );
        ((MaterialCardView) bindings[0]).setTag(null);
        // Makes the binding reachable from the card view through its dataBinding tag.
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
            // Other bindings here use 1. executeBindings ignores the value and hasPendingBindings
            // only tests for non-zero, so any non-zero value behaves the same.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}

/*
 * Concrete splash-screen binding. The public constructor has mapBindings walk the inflated tree
 * once and fill an eleven-slot array using viewIdToIndex. The private constructor picks the ad
 * holder, buttons and groups out of that array for SplashScreenBinding. Slots such as the title,
 * progress views and guideline are found but not kept. mDirtyFlags is the only shared state,
 * guarded by this object's lock: invalidateAll raises it and requests a rebind, hasPendingBindings
 * tests it, and executeBindings lowers it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

/**
 * Binds the splash screen; executeBindings only clears the dirty flags, so no view is updated from
 * here.
 */
public final class SplashScreenBindingImpl extends SplashScreenBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 1.
     */
    public long mDirtyFlags = -1L;


    /**
     * Static and shared by every instance. The map is filled once when the class loads, before any
     * constructor can read it.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        // Maps view ids to slots in the bindings array; slot 0 is not in the map and holds the
        // ConstraintLayout.
        SparseIntArray ids = new SparseIntArray();
        viewIdToIndex = ids;
        ids.put(R.id.tv_title, 1);
        ids.put(R.id.ads_place_holder, 2);
        ids.put(R.id.bottom_control_layout, 3);
        ids.put(R.id.loadingProgress, 4);
        ids.put(R.id.tv_loading_text, 5);
        ids.put(R.id.btn_travel_tools, 6);
        ids.put(R.id.btn_navigation, 7);
        ids.put(R.id.group_control, 8);
        ids.put(R.id.group_loading, 9);
        ids.put(R.id.guideline97, 10);
    }

    public SplashScreenBindingImpl(View view, DataBindingComponent bindingComponent) {
        // The array length 11 must exceed the largest slot, 10 for guideline97.
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private SplashScreenBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow SplashScreenBinding's constructor, not slot order: slot 7
        // (btn_navigation) comes before slot 6 (btn_travel_tools).
        super(bindingComponent, view,
                (FrameLayout) bindings[2],
                (Button) bindings[7],
                (Button) bindings[6],
                (Group) bindings[8],
                (Group) bindings[9]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        view.setTag(R.id.dataBinding, this);

        // Runs last in the constructor, so the first rebind is requested only after every field
        // and tag has been set.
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
            // Reads under the same lock that invalidateAll and executeBindings write with, so a
            // value written on another thread is visible here. For example, 1 after invalidateAll
            // gives true, and 0 after executeBindings gives false.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The flag is written and the lock released before requestRebind() runs.
        requestRebind();
    }
}

/*
 * Maps the intro screen's view tree into ten slots with viewIdToIndex, passes six of them to the
 * base constructor and registers itself on the root view. invalidateAll and executeBindings only
 * set and clear a single dirty bit, so no view content is set here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.valtetec.gps.map.navigation.locations.R;
import com.zhpan.indicator.IndicatorView;

public final class IntroScreenBindingImpl extends IntroScreenBinding {

    /**
     * The int literal -1 widens to a long with all bits set, so hasPendingBindings is already true
     * before the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1;


    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdToIndex = ids;
        ids.put(R.id.intro_view_pager, 1);
        // btn_get_started in slot 7 and the guidelines in slots 3 to 5 are mapped but not exposed;
        // slot 2 becomes guideline and slot 8 nextButton.
        ids.put(R.id.guideline90, 2);
        ids.put(R.id.guideline_v10, 3);
        ids.put(R.id.guideline_v90, 4);
        ids.put(R.id.guideline_v50, 5);
        ids.put(R.id.intro_indicator, 6);
        ids.put(R.id.btn_get_started, 7);
        ids.put(R.id.btn_next, 8);
        ids.put(R.id.introAds_place_holder, 9);
    }

    public IntroScreenBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private IntroScreenBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (MaterialButton) bindings[8],
                (Guideline) bindings[2],
                (FrameLayout) bindings[9],
                (IndicatorView) bindings[6],
                (ViewPager) bindings[1],
                (ConstraintLayout) bindings[0]
        );
        // rootLayout is the base field that super has already filled from slot 0, so this clears
        // the root's layout tag.
        rootLayout.setTag(null);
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

/*
 * Holds the intro screen's pager, page indicator, next button, guideline, ad placeholder and root
 * layout, all fixed once by the constructor. The widget types come from AndroidX, Material
 * Components and the imported indicator library, so a subclass must pass views of exactly these
 * types.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;

public abstract class IntroScreenBinding
        extends ViewDataBinding {

    public final MaterialButton nextButton;
    /**
     * Only one guideline is exposed; the subclass picks which mapped guideline fills it.
     */
    public final Guideline guideline;
    public final FrameLayout adsPlaceholder;
    public final IndicatorView introIndicator;
    public final ViewPager introViewPager;
    public final ConstraintLayout rootLayout;

    public IntroScreenBinding(Object obj, View view, MaterialButton nextButton,
                              Guideline guideline,
                              FrameLayout adsPlaceholder,
                              IndicatorView introIndicator,
                              ViewPager introViewPager,
                              ConstraintLayout rootLayout) {
        super(0, view, obj);
        this.nextButton = nextButton;
        this.guideline = guideline;
        this.adsPlaceholder = adsPlaceholder;
        this.introIndicator = introIndicator;
        this.introViewPager = introViewPager;
        this.rootLayout = rootLayout;
    }
}

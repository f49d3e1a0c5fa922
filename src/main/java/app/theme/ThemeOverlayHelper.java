/*
 * Wraps a view's context in the theme named by the materialThemeOverlay attribute, then reapplies
 * any theme set on the view itself so it overrides the overlay. The two static arrays are the
 * attribute sets read from the view's styled attributes, and the method keeps no other state.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayHelper {
    public static final int[] overlayAttrs;
    public static final int[] themeAttrs;

    static {
        // Index 0 is the framework theme attribute and index 1 the AppCompat one;
        // wrapWithThemeOverlay reads them by these positions.
        int[] themes = {android.R.attr.theme, R.attr.theme};
        themeAttrs = themes;
        int[] overlays = new int[1];
        int overlayAttr = com.valtetec.gps.map.navigation.locations.R.attr.materialThemeOverlay;
        overlays[0] = overlayAttr;
        overlayAttrs = overlays;
    }

    /**
     * Returns the context unchanged when the overlay attribute resolves to 0 or the context is
     * already a ContextThemeWrapper on that theme, so repeated calls don't stack wrappers.
     */
    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayThemeId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        boolean alreadyWrapped = true;
        if (!(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper) context).getThemeResId() != overlayThemeId) {
            alreadyWrapped = false;
        }
        if (overlayThemeId != 0 && !alreadyWrapped) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, overlayThemeId);
            TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
            int themeId = themeArray.getResourceId(0, 0);
            int appThemeId = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            // The framework theme attribute takes precedence, and the AppCompat one is used only
            // when the first resolves to 0.
            if (themeId == 0) {
                themeId = appThemeId;
            }
            if (themeId != 0) {
                // Applying with force set to true lets the view's own theme replace values the
                // overlay already set.
                wrapper.getTheme().applyStyle(themeId, true);
            }
            return wrapper;
        }
        return context;
    }
}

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
    public static Context wrapWithThemeOverlay(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, overlayAttrs, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        boolean alreadyWrapped = true;
        if (!(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper) context).getThemeResId() != resourceId) {
            alreadyWrapped = false;
        }
        if (resourceId != 0 && !alreadyWrapped) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, resourceId);
            // android:theme takes precedence. The second attribute is used only when the first
            // resolves to 0, and it is applied with force over the overlay.
            TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(set, themeAttrs);
            int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
            int resourceId3 = obtainStyledAttributes2.getResourceId(1, 0);
            obtainStyledAttributes2.recycle();
            if (resourceId2 == 0) {
                resourceId2 = resourceId3;
            }
            if (resourceId2 != 0) {
                wrapper.getTheme().applyStyle(resourceId2, true);
            }
            return wrapper;
        }
        return context;
    }
}

/*
 * Package-private static helpers for the CheckableImageButton icons of a TextInputLayout. One sets
 * click, long-click, focus and accessibility flags from the listeners present. The other two tint
 * the icon's drawable: one with a whole tint list and mode, the other with the single colour the
 * list gives for the layout's current drawable state.
 */
package app.textinput;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The icon helpers of a text field's icon rows.
 */
final class IconUtils {
    /**
     * The icon takes clicks only with a click listener and long clicks only with a long-click listener;
     * with neither it is left out of focus and accessibility.
     */
    static void updateClickable(CheckableImageButton icon, View.OnLongClickListener onLongClickListener) {
        // Click state is read from the icon itself, but long-click state comes only from the
        // argument. The caller must pass the same listener it set on the icon, or the flags will
        // disagree with it.
        boolean clickable = icon.hasOnClickListeners();
        boolean longClickable = onLongClickListener != null;
        boolean focusable = clickable || longClickable;
        icon.setFocusable(focusable);
        icon.setClickable(clickable);
        icon.setPressable(clickable);
        icon.setLongClickable(longClickable);
        ViewCompat.setImportantForAccessibility(icon, focusable ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    static void applyTint(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint, PorterDuff.Mode mode) {
        Drawable drawable = icon.getDrawable();
        if (drawable == null) {
            return;
        }
        // wrap followed by mutate gives a drawable this icon owns, so the tint doesn't leak to
        // other views built from the same drawable resource.
        drawable = DrawableCompat.wrap(drawable).mutate();
        if (tint != null) {
            DrawableCompat.setTintList(drawable, tint);
        }
        if (mode != null) {
            DrawableCompat.setTintMode(drawable, mode);
        }
        // wrap can return a new wrapper object. It is set back only when it differs, so an
        // unchanged drawable isn't reassigned.
        if (icon.getDrawable() != drawable) {
            icon.setImageDrawable(drawable);
        }
    }

    /**
     * Tints the icon with the colour its tint list gives for the text field's current state.
     */
    static void refreshIconState(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint) {
        Drawable drawable = icon.getDrawable();
        // A stateless list gives one colour in every state, so there is nothing to refresh;
        // without a drawable or a list there is nothing to tint.
        if (drawable == null || tint == null || !tint.isStateful()) {
            return;
        }
        drawable = DrawableCompat.wrap(drawable).mutate();
        // The layout's drawable state is used, not the icon's, so the icon follows the field's
        // state, for example focused. The list's default colour is the fallback when no state
        // matches.
        DrawableCompat.setTint(drawable, tint.getColorForState(layout.getDrawableState(), tint.getDefaultColor()));
        icon.setImageDrawable(drawable);
    }
}

/*
 * Defines the abstract action bar that concrete bars extend. Subclasses must supply the themed
 * context, visibility, display options, menu invalidation, key shortcuts, navigation mode,
 * elevation and the window title and callback. Several hooks already have bodies that return false
 * or null or do nothing. ActionBarLayoutParams adds a gravity value to margin layout params for
 * views placed in the bar.
 */
package appcompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.R;
import androidx.appcompat.view.ActionMode;

public abstract class ActionBar {

    public static class ActionBarLayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * The no-argument constructor sets a fixed nonzero gravity. Every other constructor first
         * sets 0, then copies gravity from another instance or reads it from attributes.
         */
        public int gravity;

        public ActionBarLayoutParams() {
            super(-2, -2);
            this.gravity = 8388627;
        }

        public ActionBarLayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            this.gravity = 0;
            // Gravity is read from index 0 of the ActionBarLayout styleable and falls back to 0
            // when the attribute is absent. After recycle() the TypedArray must not be touched
            // again.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ActionBarLayout);
            this.gravity = obtainStyledAttributes.getInt(0, 0);
            obtainStyledAttributes.recycle();
        }

        public ActionBarLayoutParams(ActionBarLayoutParams actionBarLayoutParams) {
            super(actionBarLayoutParams);
            this.gravity = 0;
            this.gravity = actionBarLayoutParams.gravity;
        }

        /**
         * Only what the superclass constructor copies is kept from a plain LayoutParams, so
         * gravity stays 0 here.
         */
        public ActionBarLayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
            this.gravity = 0;
        }
    }

    public interface OnMenuVisibilityListener {
        void onMenuVisibilityChanged();
    }

    public abstract Context getThemedContext();

    public abstract boolean isShowing();

    public abstract void setHomeAsUpIndicatorEnabled(boolean z);

    public abstract void setHomeButtonEnabled(boolean z);

    public abstract void setShowHideAnimationEnabled(boolean z);

    /**
     * This method, onMenuKeyEvent, hasExpandedActionView and hasIcon all return false here, so a
     * subclass reports nothing handled or present unless it overrides them.
     */
    public boolean collapseActionView() {
        return false;
    }

    public boolean onMenuKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public abstract int getDisplayOptions();

    public boolean hasExpandedActionView() {
        return false;
    }

    public boolean hasIcon() {
        return false;
    }

    public abstract void invalidateOptionsMenu();

    public void onDestroy() {
    }

    public abstract boolean onKeyShortcut(int i, KeyEvent keyEvent);

    /**
     * Returns null unless a subclass overrides it, so callers get no action mode from the base
     * class.
     */
    public ActionMode startActionMode(ActionMode.Callback actionModeCallback) {
        return null;
    }

    public abstract void setElevation(boolean z);

    public abstract void setNavigationMode(int i);

    public abstract void setSubtitleBuffer(StringBuffer stringBuffer);

    public abstract void setWindowCallback(Window.Callback windowCallback);

    public abstract void setWindowTitle(CharSequence charSequence);
}

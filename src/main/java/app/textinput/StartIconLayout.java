/*
 * Builds and manages a horizontal strip at the start of a TextInputLayout: a checkable start icon,
 * followed by an optional prefix label. The constructor reads styling from the layout's
 * attributes, creates both children and sets their initial state; setStartIconDrawable and
 * setStartIconVisible change the icon afterwards. Every visibility change goes through
 * updateVisibility, which hides the whole strip when neither child shows. updatePrefixPadding,
 * rerun on every measure, keeps the prefix lined up with the edit text's padding.
 */
package app.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;
import com.valtetec.gps.map.navigation.locations.R;

@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {
    /**
     * The tint list and mode are reapplied by setStartIconDrawable each time a non-null drawable
     * is set.
     */
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public ImageView.ScaleType iconScaleType;
    public final AppCompatTextView prefixTextView;
    public final TextInputLayout inputLayout;
    public final CheckableImageButton startIconView;
    public View.OnLongClickListener onIconLongClickListener;
    /**
     * Null when the prefix attribute is empty; updateVisibility reads null as "no prefix".
     */
    public CharSequence prefixText;
    public int iconSize;
    /**
     * When true, updateVisibility keeps the prefix gone even if prefixText is set.
     */
    public boolean hidden;

    public StartIconLayout(TextInputLayout textInputLayout, TintTypedArray attributes) {
        super(textInputLayout.getContext());
        this.inputLayout = textInputLayout;
        // Starts gone; the updateVisibility call at the end of the constructor decides whether the
        // strip is shown.
        setVisibility(View.GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        // FrameLayout params: the strip fills the parent's height, sits at its start edge and is
        // only as wide as its children.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        // Inflated without attaching, so the icon can be configured first and then added
        // explicitly before the prefix.
        CheckableImageButton checkableImageButton = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, this, false);
        this.startIconView = checkableImageButton;
        AppCompatTextView prefixView = new AppCompatTextView(getContext(), null);
        this.prefixTextView = prefixView;
        // At a font scale of 1.3 or more, the icon's end margin is set to zero.
        if (MaterialResources.isFontScaleAtLeast1_3(getContext())) {
            MarginLayoutParamsCompat.setMarginEnd((ViewGroup.MarginLayoutParams) checkableImageButton.getLayoutParams(), 0);
        }
        // Clears both click listeners. onIconLongClickListener is still null here, so each
        // updateClickable call receives null.
        checkableImageButton.setOnClickListener(null);
        IconUtils.updateClickable(checkableImageButton, this.onIconLongClickListener);
        this.onIconLongClickListener = null;
        checkableImageButton.setOnLongClickListener(null);
        IconUtils.updateClickable(checkableImageButton, null);
        // Tint list and mode are read before the drawable because setStartIconDrawable applies
        // them as soon as a non-null drawable is set.
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconTint)) {
            this.iconTintList = MaterialResources.getColorStateList(getContext(), attributes, R.styleable.TextInputLayout_startIconTint);
        }
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
            this.iconTintMode = ViewUtils.parseTintMode(attributes.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
        }
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
            setStartIconDrawable(attributes.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
            if (attributes.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
                CharSequence contentDescription = attributes.getText(R.styleable.TextInputLayout_startIconContentDescription);
                // This is a reference comparison, so the set is skipped only when the very same
                // object is already in place.
                if (checkableImageButton.getContentDescription() != contentDescription) {
                    checkableImageButton.setContentDescription(contentDescription);
                }
            }
            checkableImageButton.setCheckable(attributes.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
        }
        // The minimum touch target size: this Material version has no start icon size attribute.
        int size = getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size);
        // iconSize starts at 0, so the first pass applies the minimum size to both dimensions
        // unless the dimension itself resolves to 0.
        if (size != this.iconSize) {
            this.iconSize = size;
            checkableImageButton.setMinimumWidth(size);
            checkableImageButton.setMinimumHeight(size);
        }
        prefixView.setVisibility(View.GONE);
        prefixView.setId(R.id.textinput_prefix_text);
        prefixView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A polite live region lets accessibility services announce prefix changes without
        // interrupting current speech.
        ViewCompat.setAccessibilityLiveRegion(prefixView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
        prefixView.setTextAppearance(attributes.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
        if (attributes.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
            prefixView.setTextColor(attributes.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
        }
        CharSequence prefix = attributes.getText(R.styleable.TextInputLayout_prefixText);
        // An empty prefix is stored as null so updateVisibility treats it as absent, while the
        // view still receives the raw text.
        this.prefixText = TextUtils.isEmpty(prefix) ? null : prefix;
        prefixView.setText(prefix);
        updateVisibility();
        // Added in this order so the icon comes before the prefix in the horizontal row.
        addView(checkableImageButton);
        addView(prefixView);
    }

    /**
     * A non-null drawable is tinted, shown, and then has its drawable state refreshed. A null
     * drawable hides the icon and clears its click and long-click listeners, the stored long-click
     * listener and its content description.
     */
    public final void setStartIconDrawable(Drawable drawable) {
        this.startIconView.setImageDrawable(drawable);
        if (drawable != null) {
            IconUtils.applyTint(this.inputLayout, this.startIconView, this.iconTintList, this.iconTintMode);
            setStartIconVisible(true);
            IconUtils.refreshIconState(this.inputLayout, this.startIconView, this.iconTintList);
        } else {
            setStartIconVisible(false);
            CheckableImageButton checkableImageButton = this.startIconView;
            View.OnLongClickListener onLongClickListener = this.onIconLongClickListener;
            checkableImageButton.setOnClickListener(null);
            IconUtils.updateClickable(checkableImageButton, onLongClickListener);
            this.onIconLongClickListener = null;
            CheckableImageButton checkableImageButton2 = this.startIconView;
            checkableImageButton2.setOnLongClickListener(null);
            IconUtils.updateClickable(checkableImageButton2, null);
            if (this.startIconView.getContentDescription() != null) {
                this.startIconView.setContentDescription(null);
            }
        }
    }

    /**
     * Does nothing when the icon is already in the requested state. Otherwise it switches between
     * VISIBLE and GONE, so a hidden icon takes no space, then recomputes the prefix padding and
     * the strip's visibility.
     */
    public final void setStartIconVisible(boolean visible) {
        if ((this.startIconView.getVisibility() == View.VISIBLE) != visible) {
            this.startIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    /**
     * Returns early while the input layout has no edit text. Top and bottom padding copy the edit
     * text's compound padding so the prefix lines up vertically with the typed text. For example,
     * with the icon gone and an edit text start padding of 16px, the prefix gets a 16px start
     * padding; with the icon visible it gets 0.
     */
    public final void updatePrefixPadding() {
        TextView editText = this.inputLayout.getEditText();
        if (editText == null) {
            return;
        }
        // Without a visible icon the prefix takes over the edit text's start padding.
        int startPadding = 0;
        if (this.startIconView.getVisibility() != View.VISIBLE) {
            startPadding = ViewCompat.getPaddingStart(editText);
        }
        AppCompatTextView prefixView = this.prefixTextView;
        int compoundPaddingTop = editText.getCompoundPaddingTop();
        int prefixEndPadding = getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int compoundPaddingBottom = editText.getCompoundPaddingBottom();
        ViewCompat.setPaddingRelative(prefixView, startPadding, compoundPaddingTop, prefixEndPadding, compoundPaddingBottom);
    }

    /**
     * Example: a gone icon with a null prefix hides the whole strip, while a visible icon with no
     * prefix shows the strip but hides the prefix view. The input layout is asked to lay out again
     * on every call so it accounts for the strip's new size.
     */
    public final void updateVisibility() {
        int prefixVisibility;
        CharSequence charSequence = this.prefixText;
        int visibility = View.GONE;
        if (charSequence != null && !this.hidden) {
            prefixVisibility = View.VISIBLE;
        } else {
            prefixVisibility = View.GONE;
        }
        // The layout is shown while either the icon or the prefix is visible.
        if (this.startIconView.getVisibility() == View.VISIBLE || prefixVisibility == View.VISIBLE) {
            visibility = View.VISIBLE;
        }
        setVisibility(visibility);
        this.prefixTextView.setVisibility(prefixVisibility);
        this.inputLayout.requestLayout();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixPadding();
    }
}

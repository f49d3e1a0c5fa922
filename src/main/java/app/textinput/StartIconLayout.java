package app.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.i0_2;
import androidx.appcompat.widget.m1_2;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.valtetec.gps.map.navigation.locations.R;

import java.util.WeakHashMap;

import o7.u_2;
import p0.b0_2;
import p0.h_2;
import p0.y0_2;
import s7.c_2;

/**
 * Horizontal row at the start of a text input layout holding the start icon and then a prefix
 * text. The row is GONE whenever neither child is visible.
 */
@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public ImageView.ScaleType iconScaleType;
    public final i0_2 prefixTextView;
    public final TextInputLayout inputLayout;
    public final CheckableImageButton startIconView;
    public View.OnLongClickListener onIconLongClickListener;
    public CharSequence prefixText;
    public int iconSize;
    public boolean hidden;

    public StartIconLayout(TextInputLayout textInputLayout, m1_2 attributes) {
        super(textInputLayout.getContext());
        this.inputLayout = textInputLayout;
        // Starts GONE. updateVisibility at the end of the constructor decides the real state.
        setVisibility(8);
        setOrientation(0);
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));
        // Inflated without attaching, so it can be configured first and added in a fixed order
        // below.
        CheckableImageButton checkableImageButton = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, (ViewGroup) this, false);
        this.startIconView = checkableImageButton;
        i0_2 prefixView = new i0_2(getContext(), null);
        this.prefixTextView = prefixView;
        if (c_2.d(getContext())) {
            h_2.g((ViewGroup.MarginLayoutParams) checkableImageButton.getLayoutParams(), 0);
        }
        // Clears the click and long-click listeners so the icon starts with none attached.
        View.OnLongClickListener onLongClickListener = this.onIconLongClickListener;
        checkableImageButton.setOnClickListener(null);
        IconUtils.updateClickable(checkableImageButton, onLongClickListener);
        this.onIconLongClickListener = null;
        checkableImageButton.setOnLongClickListener(null);
        IconUtils.updateClickable(checkableImageButton, null);
        if (attributes.l(67)) {
            this.iconTintList = c_2.b(getContext(), attributes, 67);
        }
        if (attributes.l(68)) {
            this.iconTintMode = u_2.b(attributes.h(68, -1), null);
        }
        if (attributes.l(64)) {
            setStartIconDrawable(attributes.e(64));
            if (attributes.l(63)) {
                CharSequence contentDescription = attributes.k(63);
                // Compared by reference, so an equal but distinct description is still set.
                if (checkableImageButton.getContentDescription() != contentDescription) {
                    checkableImageButton.setContentDescription(contentDescription);
                }
            }
            checkableImageButton.setCheckable(attributes.a(62, true));
        }
        // Defaults to the minimum touch target size. A negative size is rejected.
        int size = attributes.d(65, getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        if (size < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        // Minimum width and height are only touched when the size actually changes.
        if (size != this.iconSize) {
            this.iconSize = size;
            checkableImageButton.setMinimumWidth(size);
            checkableImageButton.setMinimumHeight(size);
        }
        if (attributes.l(66)) {
            this.iconScaleType = IconUtils.toScaleType(attributes.h(66, -1));
            checkableImageButton.setScaleType(this.iconScaleType);
        }
        // The prefix starts GONE. updateVisibility shows it only when there is prefix text and the
        // row is not hidden.
        prefixView.setVisibility(8);
        prefixView.setId(R.id.textinput_prefix_text);
        prefixView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        WeakHashMap<View, y0_2> weakHashMap = b0_2.a;
        b0_2.g_2.f(prefixView, 1);
        prefixView.setTextAppearance(attributes.i(58, 0));
        if (attributes.l(59)) {
            prefixView.setTextColor(attributes.b(59));
        }
        CharSequence prefix = attributes.k(57);
        // An empty prefix is stored as null so it counts as absent. The raw value is still passed
        // to setText.
        this.prefixText = TextUtils.isEmpty(prefix) ? null : prefix;
        prefixView.setText(prefix);
        updateVisibility();
        // The icon is added before the prefix so it always sits at the start.
        addView(checkableImageButton);
        addView(prefixView);
    }

    /**
     * A null drawable hides the icon, drops both listeners and clears the content description. A
     * non-null drawable is tinted before the icon is shown.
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

    public final void setStartIconVisible(boolean visible) {
        // Does nothing when the visibility already matches, which avoids redundant padding and
        // visibility passes.
        if ((this.startIconView.getVisibility() == 0) != visible) {
            this.startIconView.setVisibility(visible ? 0 : 8);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        // Returns early while the input layout has no edit text.
        TextView editText = this.inputLayout.v;
        if (editText == null) {
            return;
        }
        // Without a visible icon the prefix takes over the edit text's start padding.
        int startPadding = 0;
        if (this.startIconView.getVisibility() != 0) {
            WeakHashMap<View, y0_2> weakHashMap = b0_2.a;
            startPadding = b0_2.e_2.f(editText);
        }
        i0_2 prefixView = this.prefixTextView;
        // Top and bottom padding follow the edit text so the prefix baseline lines up. For
        // example, with compound padding 16/12 and the icon visible, the prefix padding is (0, 16,
        // gap, 12).
        int compoundPaddingTop = editText.getCompoundPaddingTop();
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int compoundPaddingBottom = editText.getCompoundPaddingBottom();
        WeakHashMap<View, y0_2> weakHashMap2 = b0_2.a;
        b0_2.e_2.k(prefixView, startPadding, compoundPaddingTop, dimensionPixelSize, compoundPaddingBottom);
    }

    public final void updateVisibility() {
        int prefixVisibility;
        CharSequence charSequence = this.prefixText;
        int visibility = 8;
        if (charSequence != null && !this.hidden) {
            prefixVisibility = 0;
        } else {
            prefixVisibility = 8;
        }
        // The layout is shown while either the icon or the prefix is visible.
        if (this.startIconView.getVisibility() == 0 || prefixVisibility == 0) {
            visibility = 0;
        }
        setVisibility(visibility);
        this.prefixTextView.setVisibility(prefixVisibility);
        // The input layout is notified on every call, even when nothing changed.
        this.inputLayout.p();
    }

    /**
     * Padding is recomputed on every measure so it tracks the edit text's current padding.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixPadding();
    }
}

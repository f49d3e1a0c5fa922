/*
 * Binds one language row. setLanguageItem and setViewModel store their input, mark a dirty bit and
 * schedule a rebind, and executeBindings later copies the item's flag icon, name and selection
 * state into the views. Bit 1 means the item changed, bit 2 the listener changed and bit 4 a full
 * invalidation. Only bits 1 and 4 update views, and only bit 4 reattaches the click handler.
 * onLanguageClick reads the listener at click time, so a new view model needs no view update.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.LanguageItem;
import adapters.ButtonTintAdapter;
import callback.LanguageClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.LanguageSelectionListener;

public final class LanguageItemBindingImpl extends LanguageItemBinding
        implements LanguageClickHandler.LanguageClickListener {

    /**
     * Begins with all bits set, but the constructor's invalidateAll replaces it with 4, the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    public final LanguageClickHandler clickHandler;

    public LanguageItemBindingImpl(View view, DataBindingComponent bindingComponent) {
        // No id map is passed, so all four slots come from the layout's binding tags, which the
        // constructor then clears.
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private LanguageItemBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (MaterialTextView) bindings[2],
                (ShapeableImageView) bindings[3]
        );
        this.icon.setTag(null);
        container.setTag(null);
        label.setTag(null);
        badge.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built once per binding with this binding as its listener; executeBindings attaches it to
        // the row container.
        clickHandler = new LanguageClickHandler(this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called during binding sets a
        // fresh bit and gets its own rebind.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LanguageItem item = languageItem;

        long signalDirty;
        int flagIconVal = 0;
        int flagIconVisible = 0;
        boolean isSelected = false;
        int colorRes = 0;
        String labelText = null;
        long dirtyStillPresent = dirtyFlags & 5L;
        // A null item leaves the defaults: flag icon 0, not selected and null label text.
        if (dirtyStillPresent != 0L) {

            if (item != null) {
                flagIconVal = item.flagIcon;
                isSelected = item.isSelected;
                labelText = item.name;
            }


            if (dirtyStillPresent != 0) {
                signalDirty = isSelected ? 16 : 8;
                dirtyFlags |= signalDirty;
            }
            if ((dirtyFlags & 5) != 0) {
                signalDirty = isSelected ? 64 : 32;
                dirtyFlags |= signalDirty;
            }

            // 0 and 8 are View.VISIBLE and View.GONE, so the badge shows only on the selected row.
            flagIconVisible = isSelected ? 0 : 8;
            colorRes = e(label);

        }

        // Example: after setLanguageItem alone the flags are 1. 1 & 5 is nonzero, so the views
        // update, but 1 & 4 is zero, so the click listener stays as it was.
        if ((dirtyFlags & 5L) != 0L) {
            ButtonTintAdapter.setImage(icon, flagIconVal);
            TextViewBindingAdapter.setText(label, labelText);
            label.setTextColor(colorRes);
            badge.setVisibility(flagIconVisible);
        }
        if ((dirtyFlags & 4L) != 0) {
            container.setOnClickListener(clickHandler);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    // A tap on the row hands its item to the view model, the adapter's selection listener.
    @Override
    public final void onLanguageClick(View view) {
        if (languageViewModel != null) {
            languageViewModel.onLanguageSelected(languageItem);
        }
    }

    @Override
    public final void setLanguageItem(LanguageItem item) {
        // The field is written before the flag, so the rebind this schedules reads the new item.
        this.languageItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setViewModel(LanguageSelectionListener viewModel) {
        this.languageViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
}

/*
 * Binds a HomeChildItem to a card. The item's colorRes becomes the card background, its iconRes
 * goes to the image through ButtonTintAdapter, and its title becomes the text. The constructor
 * gathers four views, registers itself on the root and calls invalidateAll(). setHomeItem() and
 * invalidateAll() set dirty bits and request a rebind. executeBindings() then reads the item and
 * updates all three views when 0x1 or 0x2 is set.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeChildItem;

import androidx.core.content.ContextCompat;
import adapters.ButtonTintAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HomeChildCardBinding extends HomeChildItemBinding {
    public long dirtyFlags = -1L;

    public HomeChildCardBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // No id map is given, so all four slots, 0 to 3, are filled from the views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    
    private HomeChildCardBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings)
    {
        // Slot 1 becomes cardView, slot 2 iconView, slot 0 containerLayout and slot 3 titleView.
        super(bindingComponent,
        root, (com.google.android.material.card.MaterialCardView) bindings[1],
        (android.widget.ImageView) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (com.google.android.material.textview.MaterialTextView) bindings[3]
          );
        // Each bound view's plain tag is cleared once mapBindings has read it.
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.containerLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 asks for a full rebind and 0x1 marks a new homeItem. executeBindings() reacts to either
            // through the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized(this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0x0L;
        }
        java.lang.String itemTitle = null;
        HomeChildItem homeItem = this.homeItem;
        int itemColorRes = 0;
        int itemIconRes = 0;

        if ((localDirtyFlags & 0x3L) != 0) {

                // With a null item the resource ids stay 0 and the title stays null, and these
                // defaults are what the next block passes to the views.
                if (homeItem != null) {
                    itemColorRes = homeItem.colorRes;
                    itemIconRes = homeItem.iconRes;
                    itemTitle = homeItem.title;
                }
        }

        if ((localDirtyFlags & 0x3L) != 0)
        {
            // The color id is resolved through the card's own context.
            Context context = this.cardView.getContext();
            this.cardView.setCardBackgroundColor(ContextCompat.getColor(context, itemColorRes));
            ButtonTintAdapter.setImage(this.iconView, itemIconRes);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);

        }
    }
    
    @Override
    public void setHomeItem(HomeChildItem homeItem) {
      // The field is set before the flag, so the next executeBindings() reads the new item.
      this.homeItem = homeItem;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyChange();
        super.requestRebind();
    }
}

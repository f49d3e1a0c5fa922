/*
 * Binds one FamousItem to a card row, writing the item's name into the text view and its selected
 * color as the image tint. setItem or invalidateAll marks the binding dirty and asks for a rebind;
 * executeBindings then snapshots and clears the flags under the lock and copies the item's fields
 * to the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.FamousItem;

import adapters.ButtonTintAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FamousItemBinding extends AbstractFamousItemBinding {
  // Core functions
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full refresh, while setItem uses bit 0x1; executeBindings checks both
      // through the 0x3 mask.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;

  // Constructor
  public FamousItemBinding(View root, DataBindingComponent bindingComponent) {
    // No id table is passed, so the three slots come from the layout's binding tags: card at 0,
    // image at 1, name at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private FamousItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1], (MaterialCardView) bindings[0], (MaterialTextView) bindings[2]
        );
    this.image.setTag(null);
    this.card.setTag(null);
    this.tvName.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    FamousItem item = this.mItem;
    // Either bit triggers the update: after only setItem, 0x1 & 0x3 = 0x1, so the views refresh.
    long itemDirtyFlags = dirtyFlags & 0x3L;
    Integer colorSelected = null;
    String itemTitle = null;
    int tintColor = 0;

    if (itemDirtyFlags != 0) {
        if (item != null) {
            colorSelected = item.colorSelected;
            itemTitle = item.name;
        } else {
            itemTitle = null;
        }
        // A null item or a null colorSelected leaves tintColor at 0; a colorSelected of 5 unboxes
        // to a tint of 5.
        if (colorSelected != null) {
            tintColor = colorSelected;
        }
    }
    if (itemDirtyFlags != 0) {
        ButtonTintAdapter.setTint(this.image, tintColor);
        // Both views update together; a null item leaves the name text empty.
        TextViewBindingAdapter.setText(this.tvName, itemTitle);
    }
  }

    @Override
    public final void setItem(FamousItem Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are notified before executeBindings is scheduled, and that later pass reads
        // mItem as it is then.
        notifyChange();
        requestRebind();
    }
}

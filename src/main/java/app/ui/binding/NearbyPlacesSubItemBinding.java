/*
 * Binds a row layout to a NearbyPlacesSubItem and shows its icon and name. The constructor finds
 * the container, icon and title through mapBindings with three slots and no id map, then
 * invalidateAll schedules a first pass. setItem stores the item in the base field mItem and sets a
 * dirty bit; executeBindings reads and clears the flags under the lock on this, then updates both
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyPlacesSubItem;

import adapters.ButtonTintAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class NearbyPlacesSubItemBinding extends NearbyPlacesSubItemBindingBase {
  public long mDirtyFlags = -1L;

  public NearbyPlacesSubItemBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private NearbyPlacesSubItemBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0], (ImageView) bindings[1],
        (TextView) bindings[2]);
    this.itemContainer.setTag(null);
    this.itemIcon.setTag(null);
    this.itemTitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 stands for a full rebind and bit 0x1, set by setItem, for a new item;
      // executeBindings acts when either bit is set.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock. If setItem runs after this
      // point, its bit stays set for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NearbyPlacesSubItem item = mItem;
    String itemName = null;
    Integer itemImage = null;

    int itemImageInt0 = 0;
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.itemName
          itemName = item.itemName;
          // read item.itemImage
          itemImage = item.itemImage;
        }

        if (itemImage != null) {
          itemImageInt0 = itemImage;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ButtonTintAdapter.setImage(this.itemIcon, itemImageInt0);
      TextViewBindingAdapter.setText(this.itemTitle, itemName);
    }
  }

  @Override
  public final void setItem(NearbyPlacesSubItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyChange();
    requestRebind();
  }
}

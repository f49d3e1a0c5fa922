/*
 * Binds a nearby-place card to a NearbyDetailItem. The constructor finds the card, the image and
 * two text views, then invalidateAll schedules a first pass. setNearbyDetailItem stores the item
 * and raises a dirty bit, and executeBindings later copies the image, distance and address into
 * the views. The lock on this guards the dirty flags, which the setters and the rebind both read
 * and write.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyDetailItem;

import adapters.ButtonTintAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class NearbyDetailCardBinding extends NearbyItemBinding {
  public long mDirtyFlags = -1L;

  public NearbyDetailCardBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private NearbyDetailCardBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (MaterialCardView) bindings[0], (ImageView) bindings[1],
        (TextView) bindings[3], (TextView) bindings[2]);
    this.card.setTag(null);
    this.imageView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means rebind everything, and it lies inside the 0x3 mask that executeBindings
      // tests.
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
  public final void setNearbyDetailItem(NearbyDetailItem nearbyDetailItem) {
    this.nearbyDetailItem = nearbyDetailItem;
    synchronized(this) {
      // Bit 0x1 marks the item as changed. For example, flags of 0 become 1, and 1 & 0x3 is
      // nonzero, so the next pass rebinds.
      mDirtyFlags |= 1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NearbyDetailItem nearbyDetailItem = this.nearbyDetailItem;
    String distanceString = null;
    String addressString = null;
    Integer image = null;

    int imageResource = 0;
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item every value stays null, so imageResource stays 0 and both texts are set
        // to null.
        if (nearbyDetailItem != null) {
          // read nearbyDetailItem.distance
          distanceString = nearbyDetailItem.distance;
          // read nearbyDetailItem.image
          image = nearbyDetailItem.image;
          // read nearbyDetailItem.address
          addressString = nearbyDetailItem.address;
        }

        if (image != null) {
          imageResource = image;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ButtonTintAdapter.setImage(this.imageView, imageResource);
      TextViewBindingAdapter.setText(this.titleText, distanceString);
      TextViewBindingAdapter.setText(this.subtitleText, addressString);
    }
  }
}

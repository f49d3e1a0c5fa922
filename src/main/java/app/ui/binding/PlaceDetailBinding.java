/*
 * Binds a place detail layout that shows an address, copy, share and map buttons, and an ad
 * holder. The constructor finds eight slots by id, passes six views to the base class in its
 * parameter order, and calls invalidateAll. With no bound data, executeBindings only resets the
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class PlaceDetailBinding extends PlaceDetailBindingBase {
  /**
   * The slot numbers here decide the bindings array indexes used in the constructor, so any change
   * to these entries must be matched there.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_address, 1);
    sViewsWithIds.put(R.id.btn_copy, 2);
    sViewsWithIds.put(R.id.btn_share_address, 3);
    sViewsWithIds.put(R.id.btn_share_pin, 4);
    sViewsWithIds.put(R.id.btn_see_map, 5);
    sViewsWithIds.put(R.id.guidline50, 6);
    sViewsWithIds.put(R.id.ads_place_holder, 7);
  }

  public long mDirtyFlags = -1L;

  public PlaceDetailBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private PlaceDetailBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // Array order and argument order differ: slot 7 comes first as the ad holder, then copy, see
    // map, share address and share pin, and last the address text from slot 1.
    super(bindingComponent, root, (FrameLayout) bindings[7], (Button) bindings[2],
        (Button) bindings[5], (Button) bindings[3], (Button) bindings[4],
        (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

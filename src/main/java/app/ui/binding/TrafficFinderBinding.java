/*
 * Binds the traffic map screen, which has no data variables. mapBindings fills a six-slot array
 * from sViewsWithIds. The private constructor passes the ad holder, the two traffic buttons, the
 * control container and the MapView to TrafficFinderBindingBase, then stores this binding on the
 * root. mDirtyFlags, guarded by this object's lock, is set to 1 by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;
import com.mapbox.mapboxsdk.maps.MapView;

public final class TrafficFinderBinding extends TrafficFinderBindingBase {
  /**
   * The slots run opposite to the constructor arguments. mapView is slot 1 but the last argument,
   * and the ad holder is slot 5 but the first argument.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mapView, 1);
    sViewsWithIds.put(R.id.map_control_container, 2);
    sViewsWithIds.put(R.id.btn_traffic_night, 3);
    sViewsWithIds.put(R.id.btn_traffic_day, 4);
    sViewsWithIds.put(R.id.ads_place_holder, 5);
  }

  /**
   * All bits stay set until the constructor's invalidateAll writes 1. Any nonzero value means
   * pending.
   */
  public long mDirtyFlags = -1L;

  public TrafficFinderBinding(View root, DataBindingComponent bindingComponent) {
    // Six slots: slot 0 for the root ConstraintLayout plus the five mapped ids in slots 1 to 5.
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private TrafficFinderBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Each cast must match the view type at that slot. Reordering the ids in sViewsWithIds would
    // break these casts.
    super(bindingComponent, root, (FrameLayout) bindings[5], (ImageView) bindings[4],
        (ImageView) bindings[3], (LinearLayout) bindings[2], (MapView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs as the last step, so the rebind it requests sees a fully built binding.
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
    // Nothing is bound from data here. Clearing the flag is enough to make hasPendingBindings
    // return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

/*
 * Maps the route direction layout's views to six slots in the public constructor and passes them,
 * cast, to the base in the private one. After that it tracks one dirty flag: it starts with every
 * bit set, becomes 0x1 through invalidateAll in the constructor, and returns to 0 when
 * executeBindings runs. No variables are bound, so clearing the flag is the whole rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valtetec.gps.map.navigation.locations.R;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Concrete binding for the route direction layout; its ID table and casts match the direction
 * binding one for one.
 */
public final class RouteDirectionBinding extends AbstractRouteDirectionBinding {
  public static final SparseIntArray sViewsWithIds;

  // Core functions
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // dirtyFlags is read under the same lock that invalidateAll and executeBindings write it
      // under, so the answer reflects the latest write from any thread.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // requestRebind sits outside the synchronized block, so the lock isn't held while the rebind
    // is scheduled.
    requestRebind();
  }

  // Static variables
  static {
    sViewsWithIds = new SparseIntArray();
    // Each index here must match the slot cast in the private constructor; index 0 is reserved for
    // the ConstraintLayout root.
    sViewsWithIds.put(R.id.mapView, 1);
    sViewsWithIds.put(R.id.btnStartNavigation, 2);
    sViewsWithIds.put(R.id.nav_data_layout, 3);
    sViewsWithIds.put(R.id.tv_route_distance, 4);
    sViewsWithIds.put(R.id.tv_route_duration, 5);
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;

  // Constructor
  public RouteDirectionBinding(View root, DataBindingComponent bindingComponent) {
    // Size 6 is the highest index 5 plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private RouteDirectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is button 2, map 1, panel 3, distance 4, duration 5, to fit the base constructor.
    super(bindingComponent, root
        , (FloatingActionButton) bindings[2], (MapView) bindings[1]
        , (ConstraintLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding under the dataBinding tag, so DataBindingUtil.getBinding on the root
    // returns this object.
    root.setTag(R.id.dataBinding, this);
    // Leaves dirtyFlags at 0x1 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}

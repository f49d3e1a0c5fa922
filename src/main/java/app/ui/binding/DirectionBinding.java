/*
 * Concrete binding with a single dirty flag. The public constructor maps view IDs to slots with
 * mapBindings, and the private one casts the slots into the base fields, tags the root with this
 * binding and calls invalidateAll. No variables are bound, so a rebind only clears dirtyFlags. The
 * flag is non-zero from construction until the first executeBindings, and invalidateAll sets it
 * again.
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
 * Concrete binding for the direction layout, with a ConstraintLayout root at index 0.
 */
public final class DirectionBinding extends AbstractDirectionBinding {
  public static final SparseIntArray sViewsWithIds;

  // Core functions
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // The flag is read under the same lock that invalidateAll and executeBindings use to write
      // it, so a change made on another thread is seen.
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
    // requestRebind runs outside the lock. It schedules the rebind pass, whose executeBindings
    // takes the same lock to clear the flag.
    requestRebind();
  }

  // Static variables
  static {
    sViewsWithIds = new SparseIntArray();
    // Indexes 1 to 5 must line up with the casts in the private constructor. A clash or gap would
    // put the wrong view in a field, or cause a ClassCastException.
    sViewsWithIds.put(R.id.mapView, 1);
    sViewsWithIds.put(R.id.btnStartNavigation, 2);
    sViewsWithIds.put(R.id.nav_data_layout, 3);
    sViewsWithIds.put(R.id.tv_route_distance, 4);
    sViewsWithIds.put(R.id.tv_route_duration, 5);
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;

  // Constructor
  public DirectionBinding(View root, DataBindingComponent bindingComponent) {
    // The size must be one more than the highest index in sViewsWithIds: here 5 + 1 = 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DirectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor order, not the index order, so the button at 2 comes
    // before the map at 1.
    super(bindingComponent, root
        , (FloatingActionButton) bindings[2], (MapView) bindings[1]
        , (ConstraintLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding on the root find this object later. The setTag(null) just
    // above removes the layout tag that mapBindings read.
    root.setTag(R.id.dataBinding, this);
    // Drops the all-ones start flags to 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}

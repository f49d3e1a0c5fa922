/*
 * Binds a constraint-layout screen whose one exposed view is the map view; it has no variables, so
 * executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;
import com.mapbox.mapboxsdk.maps.MapView;

public final class MapBinding extends AbstractMapBinding {
  public static final SparseIntArray sViewsWithIds;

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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // Static variables
  static {
    sViewsWithIds = new SparseIntArray();
    // The map view goes to slot 1; slot 0 is the root layout.
    sViewsWithIds.put(R.id.mb_map_view, 1);
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;

  // Constructor
  public MapBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private MapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (MapView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the data-binding tag key, so code holding only the
    // view can find its binding.
    root.setTag(R.id.dataBinding, this);
    // Sets dirtyFlags to 0x1 and requests a rebind, so hasPendingBindings reports true until the
    // first executeBindings resets it to 0.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}

/*
 * Binds a layout that has a relative-layout root and one frame for ads, with no variables to bind,
 * so executing bindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class AdsPlaceholderBinding extends FrameBinding {
  /**
   * Maps the ads frame's view id to slot 1 of the bindings array; slot 0 is the root.
   */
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
    sViewsWithIds.put(R.id.ads_place_holder, 1);
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;

  // Constructor
  public AdsPlaceholderBinding(View root, DataBindingComponent bindingComponent) {
    // Gathers the views into a two-slot array, the root in slot 0 and the frame found by id in
    // slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private AdsPlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[1]);
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Field initializers have already set dirtyFlags to all ones; this narrows it to 0x1 and
    // schedules the first pass, so hasPendingBindings stays true until executeBindings clears it.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}

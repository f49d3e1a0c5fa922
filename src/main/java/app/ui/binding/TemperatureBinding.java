/*
 * Binds a linear layout holding titled minimum and maximum temperature text views, exposing only
 * the two value views; with no variables, executeBindings just clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valtetec.gps.map.navigation.locations.R;

public final class TemperatureBinding extends AbstractTemperatureBinding {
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
    // Titles and values alternate: minimum title 1, minimum value 2, maximum title 3, maximum
    // value 4, with the root in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvMinimumTitle, 1);
    sViewsWithIds.put(R.id.tvMinimumTemp, 2);
    sViewsWithIds.put(R.id.tvMaximumTitle, 3);
    sViewsWithIds.put(R.id.tvMaximumTemp, 4);
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;

  // Constructor
  public TemperatureBinding(View root, DataBindingComponent bindingComponent) {
    // Five slots: the root plus the four ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private TemperatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the maximum first, so slot 4 is passed before slot 2.
    super(bindingComponent, root
        , (MaterialTextView) bindings[4], (MaterialTextView) bindings[2]
        );
    // The title views are cast for type but kept only as locals, since the base class exposes just
    // the values.
    MaterialTextView tvMaximumTitle = (MaterialTextView) bindings[3];
    MaterialTextView tvMinimumTitle = (MaterialTextView) bindings[1];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}

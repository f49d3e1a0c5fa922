/*
 * Fills a WeatherBinding from a weather card layout with no bound variables. The constructor maps
 * six views, passes four to the base class, registers itself on the root and calls
 * invalidateAll(). executeBindings() only clears dirtyFlags, so no view is changed here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class WeatherCardBinding extends WeatherBinding {

  // Layout view ids mapped to their index in the bindings array
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.tvLocationName, 1);
    viewIdMap.put(R.id.ivCurrentIcon, 2);
    viewIdMap.put(R.id.linearLayout, 3);
    viewIdMap.put(R.id.tvTemperature, 4);
    viewIdMap.put(R.id.tvWeatherCondition, 5);
  }
  public long dirtyFlags = -1L;

  public WeatherCardBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // Slot 0 is the root constraint layout, and slots 1 to 5 come from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private WeatherCardBinding(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Slot 2 becomes iconView, slot 1 nameView, slot 4 temperatureView and slot 5 conditionView;
    // slot 3, linearLayout, is not passed on.
    super(bindingComponent, root, (com.google.android.material.imageview.ShapeableImageView) bindings[2], (com.google.android.material.textview.MaterialTextView) bindings[1], (com.google.android.material.textview.MaterialTextView) bindings[4], (com.google.android.material.textview.MaterialTextView) bindings[5]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
  
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no variables, 0x1 is the only flag, and executeBindings() just clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until the first executeBindings(), and again after each
            // invalidateAll().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}

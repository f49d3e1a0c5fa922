/*
 * Binds the satellite map layout, which has no data variables. The public constructor maps the
 * inflated views into a three-slot array. The private one hands the FrameLayout and MapView to
 * AbstractSatelliteViewBinding, clears the root ConstraintLayout's tag, stores this binding on the
 * root and marks it dirty. dirtyFlags is the only state: invalidateAll sets it and asks for a
 * rebind, hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

/**
 * Binding over three slots: the ConstraintLayout root at 0, the Mapbox MapView at 1 and the ads
 * FrameLayout at 2.
 */
public final class SatelliteViewBinding extends AbstractSatelliteViewBinding {

  // Layout view ids mapped to their index in the bindings array
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.mapView, 1);
    viewIdMap.put(R.id.ads_place_holder, 2);
  }
  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 1.
   * Any nonzero value counts as pending.
   */
  public long dirtyFlags = -1L;

  public SatelliteViewBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // The slot count of 3 is one more than the highest mapped index, 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  private SatelliteViewBinding(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // The base class takes the FrameLayout before the MapView, so slot 2 is passed first.
    super(bindingComponent, root, (android.widget.FrameLayout) bindings[2], (com.mapbox.mapboxsdk.maps.MapView) bindings[1]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
  
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

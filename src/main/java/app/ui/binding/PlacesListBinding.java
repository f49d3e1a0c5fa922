/*
 * Wraps a places list layout, a recycler view and a loading progress bar, in AbstractListBinding
 * with no bound variables; executeBindings() only clears the 0x1 flag that invalidateAll() sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class PlacesListBinding extends AbstractListBinding {

  // Layout view ids mapped to their index in the bindings array
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.rvFamousPlaces, 1);
    viewIdMap.put(R.id.loading_progress, 2);
  }
  public long dirtyFlags = -1L;

  public PlacesListBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // Three slots: slot 0 is the root constraint layout, and slots 1 and 2 come from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  private PlacesListBinding(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Slot 2 goes in as the progress bar and slot 1 as the recycler view.
    super(bindingComponent, root, (android.widget.ProgressBar) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves a rebind pending, so hasPendingBindings() is true until the first
        // executeBindings().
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

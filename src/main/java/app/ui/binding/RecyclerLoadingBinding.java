/*
 * Fills a ListLoadingBinding from a layout holding the ads_place_holder frame, a recycler view and
 * a loading progress bar. The constructor maps four views, passes three to the base class,
 * registers itself on the root and calls invalidateAll(). executeBindings() only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class RecyclerLoadingBinding extends ListLoadingBinding {

  // Layout view ids mapped to their index in the bindings array
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.ads_place_holder, 1);
    viewIdMap.put(R.id.recyclerview, 2);
    viewIdMap.put(R.id.loadingProgress, 3);
  }
  public long dirtyFlags = -1L;

  public RecyclerLoadingBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // Slot 0 is the root constraint layout; slots 1 to 3 come from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private RecyclerLoadingBinding(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Slot 1, the ads_place_holder frame, becomes container; slot 3 becomes progressBar and slot 2
    // recyclerView.
    super(bindingComponent, root, (android.widget.FrameLayout) bindings[1], (android.widget.ProgressBar) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
  
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no variables, 0x1 is the only flag. executeBindings() clears it without touching any view.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; after construction only 0x1 can be set.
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

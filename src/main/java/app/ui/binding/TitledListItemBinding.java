/*
 * Fills a TitledListBinding from a layout with a title, a recycler view and a divider line, with
 * no bound variables. The constructor maps four views, registers itself on the root and calls
 * invalidateAll(), and executeBindings() only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class TitledListItemBinding extends TitledListBinding {

  // Layout view ids mapped to their index in the bindings array
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.tv_title, 1);
    viewIdMap.put(R.id.recyclerview, 2);
    viewIdMap.put(R.id.line1, 3);
  }
  public long dirtyFlags = -1L;

  public TitledListItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // Slot 0 is the root constraint layout; slots 1 to 3 come from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private TitledListItemBinding(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Slot 3, line1, becomes dividerView, slot 2 recyclerView and slot 1 titleView.
    super(bindingComponent, root, (android.view.View) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[2], (com.google.android.material.textview.MaterialTextView) bindings[1]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
  
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x2 is ever set here, and executeBindings() clears all flags without touching any view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit of dirtyFlags is set, including the 0x2 left by invalidateAll().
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

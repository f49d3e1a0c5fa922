/*
 * Wraps an intro page layout in an IntroBinding with no bound variables. The constructor maps six
 * views, passes four to the base class, registers itself on the root and calls invalidateAll().
 * executeBindings() only clears dirtyFlags, so no view is changed here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class IntroPageBinding extends IntroBinding {

  // Layout view ids mapped to their index in the bindings array
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.iv_intro_image, 1);
    viewIdMap.put(R.id.guidelineimgmap, 2);
    viewIdMap.put(R.id.guideline10, 3);
    viewIdMap.put(R.id.tv_title, 4);
    viewIdMap.put(R.id.tv_message, 5);
  }
  public long dirtyFlags = -1L;

  public IntroPageBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // Slot 0 is the root constraint layout; slots 1 to 5 come from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private IntroPageBinding(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Slot 2 becomes guideline, slot 1 iconView, slot 4 titleView and slot 5 messageView; slot 3
    // is not passed on.
    super(bindingComponent, root, (androidx.constraintlayout.widget.Guideline) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
            // True from construction until the first executeBindings(), and again after each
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

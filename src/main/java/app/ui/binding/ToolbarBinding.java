/*
 * Wraps a layout whose root is a toolbar in AbstractToolbarBinding with no bound variables. The
 * constructor clears the toolbar's tag, registers itself on the root and calls invalidateAll(),
 * and executeBindings() only clears the flags.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class ToolbarBinding extends AbstractToolbarBinding {
    /**
     * Starts at -1 so every bit reads dirty until invalidateAll() sets it to 0x1 during construction.
     */
    public long dirtyFlags = -1L;

  public ToolbarBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // One slot and no id map: slot 0 holds the root, which the next constructor casts to Toolbar.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  /**
   * Takes root before bindingComponent, the reverse of the public constructor's order.
   */
  private ToolbarBinding(
      View root,
      androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (androidx.appcompat.widget.Toolbar) bindings[0]
      );
        this.toolbar.setTag(null);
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

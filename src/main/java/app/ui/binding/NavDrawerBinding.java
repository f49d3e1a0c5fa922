/*
 * Wraps a navigation drawer layout in NavDrawerBindingBase without any bound variables. The
 * constructor maps ten views, passes eight of them to the base class, clears the root layout's
 * tag, registers itself on the root and calls invalidateAll(). executeBindings() only clears the
 * dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class NavDrawerBinding extends NavDrawerBindingBase {

  // Layout view ids mapped to their index in the bindings array
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.header_container, 1);
    viewIdMap.put(R.id.line_devider, 2);
    viewIdMap.put(R.id.nav_change_language, 3);
    viewIdMap.put(R.id.nav_share_app, 4);
    viewIdMap.put(R.id.nav_rate_us, 5);
    viewIdMap.put(R.id.nav_privacy_policy, 6);
    viewIdMap.put(R.id.nav_remove_ads, 7);
    viewIdMap.put(R.id.nav_update_app, 8);
    viewIdMap.put(R.id.nav_version_name, 9);
  }
  public long dirtyFlags = -1L;

  public NavDrawerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // Slot 0 is the root constraint layout, and slots 1 to 9 come from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }

  private NavDrawerBinding(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: 2, 3, 6, 5, 7, 4, 8, 9. Slot
    // 1 is not passed on.
    super(bindingComponent, root, (android.view.View) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
  
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag, so hasPendingBindings() stays true until the next
            // executeBindings().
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

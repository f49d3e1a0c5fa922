/*
 * Concrete binding for the search layout. mapBindings fills a seven-slot array from the ID table,
 * and the private constructor casts slots 6, 4, 2 and 3 into the base fields. With no bound
 * variables, the dirty flag is the only state that invalidateAll, hasPendingBindings and
 * executeBindings touch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetec.gps.map.navigation.locations.R;

public final class NavigationSearchBinding extends NavigationSearchBindingBase {
  /**
   * Slots 1 and 5 are looked up but never kept. Slot 0 is the root layout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navigation_container, 1);
    sViewsWithIds.put(R.id.etSearchText, 2);
    sViewsWithIds.put(R.id.rvSearchLocation, 3);
    sViewsWithIds.put(R.id.btn_start_nav, 4);
    sViewsWithIds.put(R.id.guidline50, 5);
    sViewsWithIds.put(R.id.ads_place_holder, 6);
  }

  /**
   * Every bit is set at start, so the binding reports pending work until the constructor's
   * invalidateAll replaces the value with 1.
   */
  public long mDirtyFlags = -1L;

  public NavigationSearchBinding(View root, DataBindingComponent bindingComponent) {
    // Seven slots hold the root at 0 plus indexes 1 to 6 from the table. The count must be larger
    // than the highest index, 6.
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private NavigationSearchBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The arguments follow the base constructor's order. For example, etSearchText is slot 2 but
    // the third argument, and btnStartNav is slot 4 but the second argument.
    super(bindingComponent, root, (FrameLayout) bindings[6], (Button) bindings[4],
        (EditText) bindings[2], (RecyclerView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root view, so later lookups on that view return it.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // Called after the lock is released. The scheduled rebind reaches executeBindings, which takes
    // the lock again to clear the flag.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound from data here. Clearing the flag is enough to make hasPendingBindings
    // return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

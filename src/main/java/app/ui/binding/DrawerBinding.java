/*
 * Binds a drawer layout holding a toolbar, a navigation host fragment, a navigation view and an
 * included drawer-content layout whose own binding is nested in this one. Pending checks,
 * invalidation and execution all pass through to that nested binding, so one rebind here also
 * refreshes it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.valtetec.gps.map.navigation.locations.R;

public final class DrawerBinding extends AbstractDrawerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  // Core functions
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here too.
    if (contentDrawer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    contentDrawer.invalidateAll();
    requestRebind();
  }

  // Static variables
  static {
    // Sized to the six binding slots; entry 1 says the view in slot 1 includes content_nav_drawer,
    // whose binding is placed in slot 2, so bindings[2] arrives as a binding object rather than a
    // view.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    String[] _incLayouts = new String[] {"content_nav_drawer"};
    int[] _incIds = new int[] {2};
    int[] _incRes = new int[] {R.layout.content_nav_drawer};
    sIncludes.layouts[1] = _incLayouts;
    sIncludes.indexes[1] = _incIds;
    sIncludes.layoutIds[1] = _incRes;

    // Slots 3 to 5 are found by view id; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.nav_host_fragment_main, 4);
    sViewsWithIds.put(R.id.navView, 5);
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;

  // Constructor
  public DrawerBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (DrawerLayout) bindings[0], (NavDrawerBindingBase) bindings[2], (NavigationView) bindings[5]
        , (Toolbar) bindings[3]
        );
    FragmentContainerView navHostFragment = (FragmentContainerView) bindings[4];
    this.drawerLayout.setTag(null);
    // link the included layout back to this binding
    ViewDataBinding contentDrawer = this.contentDrawer;
    if (contentDrawer != null) {
      // Ties the included binding to this one so its rebind requests are routed through this
      // binding.
      contentDrawer.mContainingBinding = this;
    }
    ((LinearLayout) bindings[1]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    // Runs the included binding's pending work right after clearing this binding's own flag, which
    // has nothing else to update.
    contentDrawer.executePendingBindings();
  }
}

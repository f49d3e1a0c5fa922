/*
 * Binds a permission dialog layout with five slots: the root, the title, the text and two buttons.
 * Only the root ConstraintLayout reaches the base class. No data is bound, so executeBindings just
 * clears the flag that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class PermissionDialogBinding extends PermissionDialogBindingBase {
  /**
   * Gives the title, the text and both buttons slot indexes 1 to 4, so mapBindings can find them
   * by id.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_title, 1);
    sViewsWithIds.put(R.id.dialog_text, 2);
    sViewsWithIds.put(R.id.btn_allow, 3);
    sViewsWithIds.put(R.id.btn_not_now, 4);
  }

  public long mDirtyFlags = -1L;

  public PermissionDialogBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PermissionDialogBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0]);
    ((ConstraintLayout) this.root).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

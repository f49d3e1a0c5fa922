/*
 * Binds a rating dialog layout with a title, a rating bar and three buttons, and keeps only the
 * root ConstraintLayout in the base class. invalidateAll and executeBindings share mDirtyFlags
 * under the lock on this; with nothing bound, a rebind just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class RatingDialogBinding extends RatingDialogBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Indexes 1 to 5 cover the title, the rating bar and the three buttons; mapBindings fills six
    // slots, with slot 0 for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialogTitle, 1);
    sViewsWithIds.put(R.id.rating_bar, 2);
    sViewsWithIds.put(R.id.btnCancel, 3);
    sViewsWithIds.put(R.id.btnExit, 4);
    sViewsWithIds.put(R.id.btnRate, 5);
  }

  public long mDirtyFlags = -1L;

  public RatingDialogBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private RatingDialogBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0]);
    // this.root is the base field that holds slot 0, while the bare root on the next line is the
    // constructor's View parameter, which shadows the field.
    this.root.setTag(null);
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

/*
 * Binds a loading layout. The constructor finds a text view, two guidelines and a progress bar,
 * passes the guidelines and the progress bar to CardDialogBinding, and schedules a first pass. No
 * values are bound, so the dirty flag only tracks whether invalidateAll has run since the last
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class ProgressLayoutBinding extends CardDialogBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 4 follow the order of the puts here, and the constructor casts slots 2, 3 and 4
    // by these indexes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.materialTextView, 1);
    sViewsWithIds.put(R.id.guideline2, 2);
    sViewsWithIds.put(R.id.guidline90, 3);
    sViewsWithIds.put(R.id.loadingProgress, 4);
  }

  public long mDirtyFlags = -1L;

  public ProgressLayoutBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ProgressLayoutBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (Guideline) bindings[2], (Guideline) bindings[3],
        (ProgressBar) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Setting the flag to 1 makes hasPendingBindings return true until executeBindings sets it
      // back to zero.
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

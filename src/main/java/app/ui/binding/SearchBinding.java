/*
 * Binds the route search screen, locating eleven views by id and passing nine of them to the base
 * class; there are no variables, so executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valtetec.gps.map.navigation.locations.R;

public final class SearchBinding extends AbstractSearchBinding {
  public static final SparseIntArray sViewsWithIds;

  // Core functions
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // Static variables
  static {
    // Each id gets a slot from 1 to 11, with slot 0 being the root constraint layout; the
    // constructor reads the slots by these numbers, so changing one here means changing the
    // matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.control_container, 1);
    sViewsWithIds.put(R.id.etStartText, 2);
    sViewsWithIds.put(R.id.btn_start_voice, 3);
    sViewsWithIds.put(R.id.line1, 4);
    sViewsWithIds.put(R.id.etDestinationText, 5);
    sViewsWithIds.put(R.id.rvSearchLocation, 6);
    sViewsWithIds.put(R.id.btn_destination_voice, 7);
    sViewsWithIds.put(R.id.line2, 8);
    sViewsWithIds.put(R.id.btn_start_nav, 9);
    sViewsWithIds.put(R.id.guidline50, 10);
    sViewsWithIds.put(R.id.ads_place_holder, 11);
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;

  // Constructor
  public SearchBinding(View root, DataBindingComponent bindingComponent) {
    // Twelve slots: the root plus the eleven ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order, not the slot order: for example, slot 11
    // (the ads frame) comes first and slot 6 (the results list) comes last.
    super(bindingComponent, root
        , (FrameLayout) bindings[11], (ImageView) bindings[7], (Button) bindings[9]
        , (ImageView) bindings[3], (EditText) bindings[5]
        , (MaterialTextView) bindings[2], (View) bindings[4]
        , (View) bindings[8], (RecyclerView) bindings[6]
        );
    // The card and guideline are cast but not exposed; the casts still throw ClassCastException if
    // the layout gives those ids another view type.
    MaterialCardView controlContainer = (MaterialCardView) bindings[1];
    Guideline guideline50 = (Guideline) bindings[10];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves dirtyFlags at 0x1 with a rebind requested, replacing the all-ones initial value.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}

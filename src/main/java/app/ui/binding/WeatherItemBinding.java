/*
 * Binds one weather entry laid out in a card: icon, day, condition and temperature views are found
 * by id and handed to the base class, while executeBindings has no variables to apply and only
 * clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valtetec.gps.map.navigation.locations.R;

public final class WeatherItemBinding extends AbstractWeatherItemBinding {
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
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 follow this table, with the card root in slot 0; the condition view, id
    // tvWeatherCondtion, lands in slot 4.
    sViewsWithIds.put(R.id.ivWeatherIcon, 1);
    sViewsWithIds.put(R.id.linearLayoutCompat, 2);
    sViewsWithIds.put(R.id.tvDay, 3);
    sViewsWithIds.put(R.id.tvWeatherCondtion, 4);
    sViewsWithIds.put(R.id.tvTemperature, 5);
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;

  // Constructor
  public WeatherItemBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private WeatherItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is icon, day, temperature, condition, so slot 5 is passed before slot 4.
    super(bindingComponent, root
        , (ImageView) bindings[1], (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[5], (MaterialTextView) bindings[4]
        );
    // The inner layout is only type-checked by the cast and is not kept.
    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[2];
    ((MaterialCardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets dirtyFlags to 0x1 and requests the first pass, which finds nothing to bind and clears
    // the flag.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}

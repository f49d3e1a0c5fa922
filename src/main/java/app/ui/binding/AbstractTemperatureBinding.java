/*
 * Holds the two text views that show a maximum and a minimum temperature, passed in once by a
 * subclass constructor; as both share a type, swapping the arguments would compile but exchange
 * them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractTemperatureBinding extends ViewDataBinding {
  public final MaterialTextView tvMaximumTemp;

  public final MaterialTextView tvMinimumTemp;

  public AbstractTemperatureBinding(Object _bindingComponent, View _root,
      MaterialTextView tvMaximumTemp, MaterialTextView tvMinimumTemp) {
    super(0, _root, _bindingComponent);
    this.tvMaximumTemp = tvMaximumTemp;
    this.tvMinimumTemp = tvMinimumTemp;
  }
}

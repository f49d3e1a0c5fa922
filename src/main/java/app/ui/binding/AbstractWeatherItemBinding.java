/*
 * Declares the icon, day, temperature and condition views of one weather entry, handed in once by
 * a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractWeatherItemBinding extends ViewDataBinding {
  /**
   * Fixed at 0 in the static block, the same value the constructor passes as its first base-class
   * argument.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView ivWeatherIcon;

  public final MaterialTextView tvDay;

  public final MaterialTextView tvTemperature;

  public final MaterialTextView tvWeatherCondition;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public AbstractWeatherItemBinding(Object _bindingComponent, View _root,
      ImageView ivWeatherIcon, MaterialTextView tvDay, MaterialTextView tvTemperature,
      MaterialTextView tvWeatherCondition) {
    super(0, _root, _bindingComponent);
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvDay = tvDay;
    this.tvTemperature = tvTemperature;
    this.tvWeatherCondition = tvWeatherCondition;
  }
}

/*
 * Exposes the place detail layout's ad holder, four action buttons and address text as final
 * public fields. The subclass constructor sets them once, so screens can attach listeners and fill
 * in text directly on the located views without looking them up again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceDetailBindingBase extends ViewDataBinding {
  public final FrameLayout adsPlaceHolder;

  public final Button btnCopy;

  public final Button btnSeeMap;

  public final Button btnShareAddress;

  public final Button btnSharePin;

  public final TextView tvAddress;

  public PlaceDetailBindingBase(Object _bindingComponent, View _root, FrameLayout adsPlaceHolder,
      Button btnCopy, Button btnSeeMap, Button btnShareAddress, Button btnSharePin,
      TextView tvAddress) {
    super(0, _root, _bindingComponent);
    this.adsPlaceHolder = adsPlaceHolder;
    this.btnCopy = btnCopy;
    this.btnSeeMap = btnSeeMap;
    this.btnShareAddress = btnShareAddress;
    this.btnSharePin = btnSharePin;
    this.tvAddress = tvAddress;
  }
}

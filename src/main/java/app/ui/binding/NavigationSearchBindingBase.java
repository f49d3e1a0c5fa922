/*
 * Each field is final and set once by the subclass constructor from its slot array. The base
 * declares no variables, so the list's adapter, the button's listener and the ad view must all be
 * attached through these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the search input, the results list, the start button and an ad holder. Other views in the
 * layout get no field.
 */
public abstract class NavigationSearchBindingBase extends ViewDataBinding {
  public final FrameLayout adsPlaceHolder;

  public final Button btnStartNav;

  public final EditText etSearchText;

  public final RecyclerView rvSearchLocation;

  /**
   * Parameter order, not slot order, decides which cast lands in which field, so the subclass must
   * pass the four views in exactly this order.
   */
  public NavigationSearchBindingBase(Object _bindingComponent, View _root, FrameLayout adsPlaceHolder,
      Button btnStartNav, EditText etSearchText, RecyclerView rvSearchLocation) {
    // The leading 0 matches every other base except the weather base.
    super(0, _root, _bindingComponent);
    this.adsPlaceHolder = adsPlaceHolder;
    this.btnStartNav = btnStartNav;
    this.etSearchText = etSearchText;
    this.rvSearchLocation = rvSearchLocation;
  }
}

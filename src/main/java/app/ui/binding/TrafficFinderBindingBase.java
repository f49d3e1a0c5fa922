/*
 * Abstract base that keeps the traffic screen's ad holder, day and night buttons, control
 * container and Mapbox MapView as public final fields. TrafficFinderBinding resolves the views and
 * passes them in once through this constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Holds the map screen's MapView, its control container, the two traffic buttons and an ad holder.
 */
public abstract class TrafficFinderBindingBase extends ViewDataBinding {
  public final FrameLayout adsPlaceHolder;

  public final ImageView btnTrafficDay;

  public final ImageView btnTrafficNight;

  public final LinearLayout mapControlContainer;

  public final MapView mapView;

  /**
   * btnTrafficDay comes before btnTrafficNight here, while their slots run the other way (4 and
   * 3). Both are ImageViews, so a swap would still compile.
   */
  public TrafficFinderBindingBase(Object _bindingComponent, View _root, FrameLayout adsPlaceHolder,
      ImageView btnTrafficDay, ImageView btnTrafficNight, LinearLayout mapControlContainer,
      MapView mapView) {
    // The leading 0 matches every other base except the weather base.
    super(0, _root, _bindingComponent);
    this.adsPlaceHolder = adsPlaceHolder;
    this.btnTrafficDay = btnTrafficDay;
    this.btnTrafficNight = btnTrafficNight;
    this.mapControlContainer = mapControlContainer;
    this.mapView = mapView;
  }
}

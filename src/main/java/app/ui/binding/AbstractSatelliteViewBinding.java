/*
 * Both views are kept in public final fields set once by the subclass constructor. The 0 passed to
 * super means no observable fields are tracked, so nothing in this layout updates from data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Base for the satellite view: the MapView, and below it the FrameLayout that holds the banner ad.
 */
public abstract class AbstractSatelliteViewBinding extends ViewDataBinding {
  public final FrameLayout adsPlaceHolder;

  public final MapView mapView;

  public AbstractSatelliteViewBinding(Object _bindingComponent, View _root,
      FrameLayout adsPlaceHolder, MapView mapView) {
    super(0, _root, _bindingComponent);
    this.adsPlaceHolder = adsPlaceHolder;
    this.mapView = mapView;
  }
}

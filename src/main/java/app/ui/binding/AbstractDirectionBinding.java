/*
 * Abstract ViewDataBinding that keeps the five views its subclass passes in as public final
 * fields, so screen code reads them without findViewById. It declares no bindable variables, so
 * nothing is filled from data, and the subclass only maps views and manages the dirty flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Base for the direction layout binding; it keeps the button, map, data panel and the two route
 * text views that the concrete binding takes from its bindings array.
 */
public abstract class AbstractDirectionBinding extends ViewDataBinding {
  public final FloatingActionButton btnStartNavigation;

  /**
   * A MapView needs its host to forward lifecycle calls such as onStart and onStop. Holding it
   * here forwards none of them.
   */
  public final MapView mapView;

  public final ConstraintLayout navDataLayout;

  public final TextView tvRouteDistance;

  public final TextView tvRouteDuration;

  public AbstractDirectionBinding(Object _bindingComponent, View _root,
      FloatingActionButton btnStartNavigation, MapView mapView,
      ConstraintLayout navDataLayout, TextView tvRouteDistance, TextView tvRouteDuration) {
    // The leading 0 is passed as the count of observed local fields, so nothing is tracked for
    // change here.
    super(0, _root, _bindingComponent);
    this.btnStartNavigation = btnStartNavigation;
    this.mapView = mapView;
    this.navDataLayout = navDataLayout;
    this.tvRouteDistance = tvRouteDistance;
    this.tvRouteDuration = tvRouteDuration;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Base for the landscape navigation layout; it exposes the same five views under the same names as
 * the portrait base, so callers can treat both alike.
 */
public abstract class AbstractNavigationLandBinding extends ViewDataBinding {
  public final FloatingActionButton btnStartNavigation;

  public final MapView mapView;

  public final ConstraintLayout navDataLayout;

  public final TextView tvRouteDistance;

  public final TextView tvRouteDuration;

  public AbstractNavigationLandBinding(Object _bindingComponent, View _root,
      FloatingActionButton btnStartNavigation, MapView mapView,
      ConstraintLayout navDataLayout, TextView tvRouteDistance, TextView tvRouteDuration) {
    // The 0 is the local field count; this binding observes no fields.
    super(0, _root, _bindingComponent);
    this.btnStartNavigation = btnStartNavigation;
    this.mapView = mapView;
    this.navDataLayout = navDataLayout;
    this.tvRouteDistance = tvRouteDistance;
    this.tvRouteDuration = tvRouteDuration;
  }
}

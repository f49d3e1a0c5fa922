/*
 * Same five fields and constructor shape as the direction base, but its only common supertype with
 * that base is ViewDataBinding. A single variable can hold both only as ViewDataBinding, and the
 * five views are reachable through the matching field names only on each concrete type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Base for the route direction layout; it exposes the same five views under the same names as
 * the direction base, so callers can treat both alike.
 */
public abstract class AbstractRouteDirectionBinding extends ViewDataBinding {
  public final FloatingActionButton btnStartNavigation;

  public final MapView mapView;

  public final ConstraintLayout navDataLayout;

  public final TextView tvRouteDistance;

  public final TextView tvRouteDuration;

  /**
   * Each view is stored exactly as passed. A view whose ID is absent from the layout arrives as
   * null from mapBindings and stays null here.
   */
  public AbstractRouteDirectionBinding(Object _bindingComponent, View _root,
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

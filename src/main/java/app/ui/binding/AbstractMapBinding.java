/*
 * Wraps a layout whose only exposed view is a map view, stored once at construction for subclasses
 * and callers to reach.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

public abstract class AbstractMapBinding extends ViewDataBinding {
  public final MapView mbMapView;

  public AbstractMapBinding(Object _bindingComponent, View _root,
      MapView mbMapView) {
    super(0, _root, _bindingComponent);
    this.mbMapView = mbMapView;
  }
}

/*
 * Abstract binding whose single field is a Mapbox MapView, set once by the subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

public abstract class MapViewBinding extends ViewDataBinding {

    public final MapView mapView;


    public MapViewBinding(Object bindingComponent, View root, MapView mapView) {
        super(0, root, bindingComponent);
        this.mapView = mapView;
    }
}

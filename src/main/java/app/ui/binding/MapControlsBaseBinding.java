/*
 * Abstract binding that keeps three ImageView buttons, a LinearLayout and a Mapbox MapView as
 * final fields. A subclass supplies them in the constructor's order. A swap of two ImageView
 * arguments would still compile, so callers must match the order to the intended fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

public abstract class MapControlsBaseBinding extends ViewDataBinding {

    public final ImageView normalMapButton;

    public final ImageView satelliteButton;

    public final ImageView trafficButton;

    public final LinearLayout mapControlContainer;

    public final MapView mapView;


    public MapControlsBaseBinding(Object bindingComponent, View root, ImageView normalMapButton, ImageView satelliteButton, ImageView trafficButton, LinearLayout mapControlContainer, MapView mapView) {
        super(0, root, bindingComponent);
        this.normalMapButton = normalMapButton;
        this.satelliteButton = satelliteButton;
        this.trafficButton = trafficButton;
        this.mapControlContainer = mapControlContainer;
        this.mapView = mapView;
    }

}

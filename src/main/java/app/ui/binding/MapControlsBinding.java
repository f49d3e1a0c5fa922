/*
 * Abstract binding for a map screen that keeps a FrameLayout, four ImageView buttons, a
 * LinearLayout and a Mapbox MapView as final fields. MapWithControlsBinding fills it from its
 * binding array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

public abstract class MapControlsBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public final ImageView normalMapButton;

    public final ImageView satelliteButton;

    public final ImageView trafficButton;

    public final ImageView voiceButton;
    public final LinearLayout mapControlContainer;
    public final MapView mapView;


    /**
     * Four parameters share the ImageView type, so the compiler cannot catch a swapped pair;
     * MapWithControlsBinding passes slots 5, 6, 4 and 2, in that order, as normal, satellite,
     * traffic and voice.
     */
    public MapControlsBinding(Object bindingComponent, View root, FrameLayout frameLayout, ImageView normalMapButton, ImageView satelliteButton, ImageView trafficButton, ImageView voiceButton, LinearLayout mapControlContainer, MapView mapView) {
        super(0, root, bindingComponent);
        this.frameLayout = frameLayout;
        this.normalMapButton = normalMapButton;
        this.satelliteButton = satelliteButton;
        this.trafficButton = trafficButton;
        this.voiceButton = voiceButton;
        this.mapControlContainer = mapControlContainer;
        this.mapView = mapView;
    }


}

/*
 * Sets up the upcoming-maneuver arrow on a Mapbox style and later shows or hides it. The
 * constructor reads the arrow and border colors from the given style resource, creates two empty
 * GeoJSON sources for the arrow shaft and head, and registers tinted head and head-casing icons.
 * It then replaces any layers already using the four arrow layer ids with new ones that all start
 * hidden, and records their ids. setVisible later walks those recorded ids. The constructor
 * dereferences the map's style without a null check, so the style must already be loaded.
 */
package routing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.valtetec.gps.map.navigation.locations.R;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.utils.BitmapUtils;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;

public final class RouteArrowLayers {
    public final MapboxMap map;
    /**
     * Ids of the four arrow layers in the order shaft casing, shaft, head casing, head; this is
     * not their stacking order on the map.
     */
    public ArrayList layerIds;
    /**
     * The two shaft line layers read from this source, and the two head symbol layers read from
     * headSource.
     */
    public GeoJsonSource shaftSource;
    public GeoJsonSource headSource;


    public RouteArrowLayers(MapView mapView, int styleRes, MapboxMap mapboxMap) {
        this.map = mapboxMap;

        Context mapContext = mapView.getContext();
        // Colors come from the NavigationMapRoute attributes of styleRes, falling back to the
        // library's default arrow colors when the style leaves them unset.
        TypedArray typedArray = mapContext.obtainStyledAttributes(styleRes, com.mapbox.services.android.navigation.ui.v5.R.styleable.NavigationMapRoute);
        int arrowColor = typedArray.getColor(com.mapbox.services.android.navigation.ui.v5.R.styleable.NavigationMapRoute_upcomingManeuverArrowColor, ContextCompat.getColor(mapContext, R.color.mapbox_navigation_route_upcoming_maneuver_arrow_color));
        int arrowBorderColor = typedArray.getColor(com.mapbox.services.android.navigation.ui.v5.R.styleable.NavigationMapRoute_upcomingManeuverArrowBorderColor, ContextCompat.getColor(mapContext, R.color.mapbox_navigation_route_upcoming_maneuver_arrow_border_color));
        // The TypedArray is released as soon as both colors are read; it must not be used after
        // this.
        typedArray.recycle();

        // Vector tiles for this source are built up to zoom 16 and scaled beyond it.
        shaftSource = new GeoJsonSource("mapbox-navigation-arrow-shaft-source", FeatureCollection.fromFeatures(new Feature[]{}), new GeoJsonOptions().withMaxZoom(16));
        this.map.getStyle().addSource(shaftSource);

        headSource = new GeoJsonSource("mapbox-navigation-arrow-head-source", FeatureCollection.fromFeatures(new Feature[]{}), new GeoJsonOptions().withMaxZoom(16));
        this.map.getStyle().addSource(headSource);

        // mutate() gives this drawable its own state, so the tint does not carry over to other
        // drawables loaded from the same resource.
        Drawable arrowDrawable = AppCompatResources.getDrawable(mapView.getContext(), R.drawable.ic_arrow_head);
        if (arrowDrawable != null) {
            DrawableCompat.setTint(arrowDrawable.mutate(), arrowColor);
            Bitmap arrowIcon = BitmapUtils.getBitmapFromDrawable(arrowDrawable);
            this.map.getStyle().addImage("mapbox-navigation-arrow-head-icon", arrowIcon);
        }

        Drawable arrowBorderDrawable = AppCompatResources.getDrawable(mapView.getContext(), R.drawable.ic_arrow_head_casing);
        if (arrowBorderDrawable != null) {
            DrawableCompat.setTint(arrowBorderDrawable.mutate(), arrowBorderColor);
            Bitmap arrowIconBorder = BitmapUtils.getBitmapFromDrawable(arrowBorderDrawable);
            this.map.getStyle().addImage("mapbox-navigation-arrow-head-icon-casing", arrowIconBorder);
        }

        // Removing an existing layer with the same id first lets the constructor run again on a
        // style that already holds these layers, since Mapbox rejects a second layer with an id
        // already in use.
        Layer existingShaftLayer = this.map.getStyle().getLayer("mapbox-navigation-arrow-shaft-layer");
        if (existingShaftLayer != null) {
            this.map.getStyle().removeLayer(existingShaftLayer);
        }

        // The width grows linearly from 2.6 at zoom 10 to 13 at zoom 22, so zoom 16 gives 2.6 +
        // 6/12 × 10.4 = 7.8. The opacity step keeps the line invisible below zoom 14 and fully
        // opaque from 14 on.
        Layer shaftLayer = new LineLayer("mapbox-navigation-arrow-shaft-layer", "mapbox-navigation-arrow-shaft-source").withProperties(PropertyFactory.lineColor(Expression.color(arrowColor)), PropertyFactory.lineWidth(Expression.interpolate(Expression.linear(), Expression.zoom(), Expression.stop(10, 2.6F), Expression.stop(22, 13.0F))), PropertyFactory.lineCap("round"), PropertyFactory.lineJoin("round"), PropertyFactory.visibility("none"), PropertyFactory.lineOpacity(Expression.step(Expression.zoom(), 0.0F, Expression.stop(14, 1.0F))));
        Layer existingShaftLayerBorder = this.map.getStyle().getLayer("mapbox-navigation-arrow-shaft-casing-layer");
        if (existingShaftLayerBorder != null) {
            this.map.getStyle().removeLayer(existingShaftLayerBorder);
        }

        // The casing is wider than the shaft at every zoom, from 3.4 to 17. At zoom 16 it is 3.4 +
        // 0.5 × 13.6 = 10.2 against the shaft's 7.8, leaving a 1.2-pixel border on each side.
        Layer shaftLayerBorder = new LineLayer("mapbox-navigation-arrow-shaft-casing-layer", "mapbox-navigation-arrow-shaft-source").withProperties(PropertyFactory.lineColor(Expression.color(arrowBorderColor)), PropertyFactory.lineWidth(Expression.interpolate(Expression.linear(), Expression.zoom(), Expression.stop(10, 3.4F), Expression.stop(22, 17.0F))), PropertyFactory.lineCap("round"), PropertyFactory.lineJoin("round"), PropertyFactory.visibility("none"), PropertyFactory.lineOpacity(Expression.step(Expression.zoom(), 0.0F, Expression.stop(14, 1.0F))));
        Layer existingHeadLayer = this.map.getStyle().getLayer("mapbox-navigation-arrow-head-layer");
        if (existingHeadLayer != null) {
            this.map.getStyle().removeLayer(existingHeadLayer);
        }

        // Each head is turned by its feature's arrow-bearing property with map rotation alignment,
        // so it stays pointed along the route as the map rotates. Allowing overlap and ignoring
        // placement keeps collision checks from hiding it, and its size scales from 0.2 at zoom 10
        // to 0.8 at zoom 22.
        Layer headLayer = new SymbolLayer("mapbox-navigation-arrow-head-layer", "mapbox-navigation-arrow-head-source").withProperties(PropertyFactory.iconImage("mapbox-navigation-arrow-head-icon"), PropertyFactory.iconAllowOverlap(Boolean.TRUE), PropertyFactory.iconIgnorePlacement(Boolean.TRUE), PropertyFactory.iconSize(Expression.interpolate(Expression.linear(), Expression.zoom(), Expression.stop(10, 0.2F), Expression.stop(22, 0.8F))), PropertyFactory.iconOffset(IconOffsets.HEAD), PropertyFactory.iconRotationAlignment("map"), PropertyFactory.iconRotate(Expression.get("mapbox-navigation-arrow-bearing")), PropertyFactory.visibility("none"), PropertyFactory.iconOpacity(Expression.step(Expression.zoom(), 0.0F, Expression.stop(14, 1.0F))));

        Layer existingHeadLayerBorder = this.map.getStyle().getLayer("mapbox-navigation-arrow-head-casing-layer");
        if (existingHeadLayerBorder != null) {
            this.map.getStyle().removeLayer(existingHeadLayerBorder);
        }

        // Same as the head layer but with the casing icon and its own offset.
        Layer headLayerBorder = new SymbolLayer("mapbox-navigation-arrow-head-casing-layer", "mapbox-navigation-arrow-head-source").withProperties(PropertyFactory.iconImage("mapbox-navigation-arrow-head-icon-casing"), PropertyFactory.iconAllowOverlap(Boolean.TRUE), PropertyFactory.iconIgnorePlacement(Boolean.TRUE), PropertyFactory.iconSize(Expression.interpolate(Expression.linear(), Expression.zoom(), Expression.stop(10, 0.2F), Expression.stop(22, 0.8F))), PropertyFactory.iconOffset(IconOffsets.HEAD_CASING), PropertyFactory.iconRotationAlignment("map"), PropertyFactory.iconRotate(Expression.get("mapbox-navigation-arrow-bearing")), PropertyFactory.visibility("none"), PropertyFactory.iconOpacity(Expression.step(Expression.zoom(), 0.0F, Expression.stop(14, 1.0F))));
        // Stacking, bottom to top: shaft casing (placed under the annotation points layer), head
        // casing, shaft, head. Each addLayerAbove names the layer added just before it, so this
        // order of calls must be kept.
        this.map.getStyle().addLayerBelow(shaftLayerBorder, "com.mapbox.annotations.points");
        this.map.getStyle().addLayerAbove(headLayerBorder, shaftLayerBorder.getId());
        this.map.getStyle().addLayerAbove(shaftLayer, headLayerBorder.getId());
        this.map.getStyle().addLayerAbove(headLayer, shaftLayer.getId());

        this.layerIds = new ArrayList();
        this.layerIds.add(shaftLayerBorder.getId());
        this.layerIds.add(shaftLayer.getId());
        this.layerIds.add(headLayerBorder.getId());
        this.layerIds.add(headLayer.getId());
    }

    /**
     * Does nothing when the map has no style, and skips recorded ids whose layer is no longer in
     * the style.
     */
    public final void setVisible(boolean visible) {
        Style style = this.map.getStyle();
        if (style != null) {
            for (Object o : this.layerIds) {
                String layerId = (String) o;
                Layer layer = style.getLayer(layerId);
                if (layer != null) {
                    String newVisValue = visible ? "visible" : "none";
                    String currentVisValue = layer.getVisibility().getValue();
                    // Only layers whose visibility differs from the target are updated, so
                    // repeated calls with the same value change nothing.
                    if (!newVisValue.equals(currentVisValue)) {
                        layer.setProperties(PropertyFactory.visibility(newVisValue));
                    }
                }
            }
        }
    }
}

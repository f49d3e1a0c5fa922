// Stand-in for the Mapbox Maps SDK's MapboxMap (not served): keeps the camera, the style, the
// location component and the markers the app gives the map.
package com.mapbox.mapboxsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
    private static final double TILE_SIZE = 512;
    private static final double MAX_ZOOM = 25.5;
    private final MapView mapView;
    private final LocationComponent locationComponent = new LocationComponent(this);
    private final ArrayList<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private Style style;
    private Style.Builder loading;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The camera takes the update's end position at once. */
    public void animateCamera(CameraUpdate update, int durationMs) {
        cameraPosition = update.getCameraPosition(this);
    }

    /** The position that shows the bounds inside the map view less the padding (left, top, right, bottom). */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        float density = mapView.getResources().getDisplayMetrics().density;
        double width = Math.max(1, mapView.getWidth() - padding[0] - padding[2]) / density;
        double height = Math.max(1, mapView.getHeight() - padding[1] - padding[3]) / density;
        double west = (bounds.getLonWest() + 180) / 360, east = (bounds.getLonEast() + 180) / 360;
        double north = mercatorY(bounds.getLatNorth()), south = mercatorY(bounds.getLatSouth());
        double zoom = Math.min(log2(width / (TILE_SIZE * (east - west))), log2(height / (TILE_SIZE * (south - north))));
        double centerY = Math.PI * (1 - (north + south));
        LatLng center = new LatLng(Math.toDegrees(Math.atan(Math.sinh(centerY))), (west + east) * 180 - 180);
        return new CameraPosition(center, Math.max(0, Math.min(MAX_ZOOM, zoom)), cameraPosition.tilt, cameraPosition.bearing);
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(latitude);
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    public void setStyle(String uri) {
        setStyle(new Style.Builder().fromUri(uri), null);
    }

    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        setStyle(new Style.Builder().fromUri(uri), callback);
    }

    /** The style loads on the main looper; until then getStyle() is null, and only the last style set loads. */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        style = null;
        loading = builder;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loading != builder) {
                return;
            }
            style = new Style(builder.uri);
            mapView.showStyle(builder.uri);
            if (callback != null) {
                callback.onStyleLoaded(style);
            }
        });
    }

    public Style getStyle() {
        return style;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    /**
     * Only records the marker, whereas Mapbox also draws it on the map and ties it to that map.
     */
    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }
}

// Stand-in for the Mapbox Maps SDK's LocationComponent (not served): the device location on the map,
// read from android.location.LocationManager; a tracking camera mode centres the camera on it.
package com.mapbox.mapboxsdk.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Before activation, this stub just stores settings, and getLastKnownLocation returns null. Mapbox
 * instead throws LocationComponentNotInitializedException. A tracking camera mode here only moves
 * the camera once, to the newest provider fix at the moment the mode is set. In Mapbox, the camera
 * keeps following each new location.
 */
public final class LocationComponent {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
    private final MapboxMap map;
    private LocationComponentActivationOptions activationOptions;
    private boolean enabled;
    private int cameraMode = CameraMode.NONE;
    private int renderMode;

    public LocationComponent(MapboxMap map) {
        this.map = map;
    }

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        this.activationOptions = options;
    }

    public boolean isLocationComponentActivated() {
        return activationOptions != null;
    }

    public void setLocationComponentEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        Location location = getLastKnownLocation();
        if (cameraMode != CameraMode.NONE && location != null) {
            CameraPosition camera = map.getCameraPosition();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(location), camera.zoom, camera.tilt, camera.bearing)), 750);
        }
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    /** The newest fix any provider holds; null before activation or without a fix. */
    public Location getLastKnownLocation() {
        if (activationOptions == null) {
            return null;
        }
        LocationManager manager = (LocationManager) activationOptions.context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : PROVIDERS) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}

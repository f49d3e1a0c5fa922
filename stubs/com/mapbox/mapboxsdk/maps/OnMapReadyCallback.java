// Stand-in for the Mapbox Maps SDK's OnMapReadyCallback (not served).
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}

// Stand-in for the Mapbox Maps SDK's Marker (not served): a marker added to the map.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Marker {
    private final LatLng position;
    private final Icon icon;
    private final String title;

    Marker(LatLng position, Icon icon, String title) {
        this.position = position;
        this.icon = icon;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public Icon getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}

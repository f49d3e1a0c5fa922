// Stand-in for the Mapbox Maps SDK's Property constants (not served).
package com.mapbox.mapboxsdk.style.layers;

public final class Property {
    public static final String VISIBLE = "visible";
}

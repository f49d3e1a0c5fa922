// Stand-in for the Mapbox Maps SDK's RenderMode constants (not served).
package com.mapbox.mapboxsdk.location.modes;

public final class RenderMode {
    public static final int COMPASS = 4;
}

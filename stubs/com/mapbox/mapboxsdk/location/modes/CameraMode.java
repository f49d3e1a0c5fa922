// Stand-in for the Mapbox Maps SDK's CameraMode constants (not served).
package com.mapbox.mapboxsdk.location.modes;

public final class CameraMode {
    public static final int NONE = 8;
    public static final int TRACKING = 24;
    public static final int TRACKING_GPS = 34;
    public static final int TRACKING_GPS_NORTH = 36;
}

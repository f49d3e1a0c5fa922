// Stand-in for the Mapbox Maps SDK's LocationComponentOptions (not served): how the location puck looks and reacts.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

/**
 * The builder here ignores its Context, so any option left unset stays false or 0. Mapbox instead
 * starts the options from its default location component style attributes.
 */
public class LocationComponentOptions {
    private final boolean trackingGesturesManagement;
    private final int accuracyColor;

    LocationComponentOptions(boolean trackingGesturesManagement, int accuracyColor) {
        this.trackingGesturesManagement = trackingGesturesManagement;
        this.accuracyColor = accuracyColor;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private boolean trackingGesturesManagement;
        private int accuracyColor;

        public Builder trackingGesturesManagement(boolean trackingGesturesManagement) {
            this.trackingGesturesManagement = trackingGesturesManagement;
            return this;
        }

        public Builder accuracyColor(int accuracyColor) {
            this.accuracyColor = accuracyColor;
            return this;
        }

        public LocationComponentOptions build() {
            return new LocationComponentOptions(trackingGesturesManagement, accuracyColor);
        }
    }
}

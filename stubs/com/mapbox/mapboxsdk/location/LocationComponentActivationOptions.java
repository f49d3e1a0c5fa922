// Stand-in for the Mapbox Maps SDK's LocationComponentActivationOptions (not served): what the location component is activated with.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;

public class LocationComponentActivationOptions {
    final Context context;
    final Style style;
    final LocationComponentOptions locationComponentOptions;

    LocationComponentActivationOptions(Context context, Style style, LocationComponentOptions locationComponentOptions) {
        this.context = context;
        this.style = style;
        this.locationComponentOptions = locationComponentOptions;
    }

    public static Builder builder(Context context, Style style) {
        return new Builder(context, style);
    }

    public static final class Builder {
        private final Context context;
        private final Style style;
        private LocationComponentOptions locationComponentOptions;

        Builder(Context context, Style style) {
            this.context = context;
            this.style = style;
        }

        public Builder locationComponentOptions(LocationComponentOptions locationComponentOptions) {
            this.locationComponentOptions = locationComponentOptions;
            return this;
        }

        /**
         * Builds with no checks, whereas Mapbox's build() throws when the style is not fully
         * loaded.
         */
        public LocationComponentActivationOptions build() {
            return new LocationComponentActivationOptions(context, style, locationComponentOptions);
        }
    }
}

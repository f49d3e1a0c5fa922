/*
 * Holds the main coordinate point of a place as a Main object under the main key, and exposes it
 * through getMain so callers can read latitude and longitude.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse;

import java.util.Objects;

public final class Geocodes {
    @com.google.gson.annotations.SerializedName("main")
    private com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse.Main main;

    /**
     * Starts with an empty Main, so getMain returns an object even when the JSON omits main,
     * though its coordinates are then null.
     */
    public Geocodes(int i) {
        main = new com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse.Main(0);
    }

    @Override
    public final String toString() {
        return "Geocodes(main=" + main + ')';
    }

    public Geocodes() {
        this(0);
    }

    public final Main getMain() {
        return main;
    }

    @Override
    public final boolean equals(Object other) {
        if (this==other)
            return true;
        if (!(other instanceof Geocodes))
            return false;
        Geocodes castOther=(Geocodes)other;
        if (!Objects.equals(main,castOther.main))
            return false;
        return true;
    }
    @Override
    public final int hashCode() {
        int resultMain=main==null?0:main.hashCode();
        return resultMain;
    }
}

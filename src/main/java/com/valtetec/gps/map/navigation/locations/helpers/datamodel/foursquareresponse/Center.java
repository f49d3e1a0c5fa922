/*
 * Holds a latitude and longitude pair that Gson reads from the latitude and longitude keys; both
 * stay null until the JSON supplies them.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse;

import java.util.Objects;

public final class Center {
    @com.google.gson.annotations.SerializedName("latitude")
    private Double latitude = null;
    @com.google.gson.annotations.SerializedName("longitude")
    private Double longitude = null;

    public Center(int i) {}

    @Override
    public final String toString() {
        return "Center(latitude=" + latitude + ", longitude=" + longitude + ')';
    }

    /**
     * Gson uses this no-argument constructor, which leaves both coordinates null through the
     * constructor it delegates to.
     */
    public Center() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Center))
            return false;
        Center CastOther=(Center)other;
        if (!Objects.equals(latitude,CastOther.latitude))
            return false;
        if (!Objects.equals(longitude,CastOther.longitude))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
     // A null coordinate counts as 0, so a Center with neither value set hashes to 0*31+0 = 0, the
     // same as any other empty Center it equals.
     int doubleResult= latitude==null?0 : latitude.hashCode();
     doubleResult=doubleResult*31;
     int doubleResultTwo=longitude==null?0:longitude.hashCode();
        return doubleResult+doubleResultTwo;
    }
}

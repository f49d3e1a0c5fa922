/*
 * Holds a latitude and longitude that Gson reads and exposes them through getters;
 * Geocodes.getMain returns this object.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse;

import java.util.Objects;

public final class Main {

    @com.google.gson.annotations.SerializedName("latitude")
    private Double latitude = null;
    @com.google.gson.annotations.SerializedName("longitude")
    private Double longitude = null;

    public Main(int i) {}

    @Override
    public final String toString() {
        return "Main(latitude=" + latitude + ", longitude=" + longitude + ')';
    }

    public Main() {
        this(0);
    }

    /**
     * Returns the boxed value, which is null when the JSON had no latitude, so a caller unboxing
     * it to double must check for null first.
     */
    public final Double getLatitude() {
        return latitude;
    }

    public final Double getLongitude() {
        return longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this==other)
            return true;
        if (!(other instanceof Main))
            return false;
        Main castOther=(Main)other;
        if (!Objects.equals(latitude,castOther.latitude))
            return false;
        if (!Objects.equals(longitude,castOther.longitude))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // A null coordinate counts as 0; two Mains with equal non-null Doubles get the same Double
        // hash, so equals and hashCode stay consistent.
        int latInt=latitude==null?0:latitude.hashCode();
        latInt=latInt*31;
        int lngint=longitude==null?0:longitude.hashCode();
        return latInt+lngint;
    }
}

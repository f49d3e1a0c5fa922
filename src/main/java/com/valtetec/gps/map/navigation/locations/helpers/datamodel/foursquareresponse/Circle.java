/*
 * Describes a circle as a Center plus an integer radius, which Gson fills from the center and
 * radius keys, with equality and hashing over both fields.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse;

import java.util.Objects;

public final class Circle {
    @com.google.gson.annotations.SerializedName("center")
    private Center center;
    @com.google.gson.annotations.SerializedName("radius")
    private Integer radius;

    /**
     * Creates an empty Center up front, so a circle with no center key still has a non-null
     * center, while radius stays null.
     */
    public Circle(int i){
        center=new Center(0);
        radius=null;
    }

    @Override
    public final String toString() {
        return "Circle(center=" + center + ", radius=" + radius + ')';
    }

    public Circle(){
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this==other)
            return true;
        if (!(other instanceof Circle))
            return false;
        Circle castOther=(Circle)other;
        if (!Objects.equals(center,castOther.center))
            return false;
        if (!Objects.equals(radius,castOther.radius))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
    // Example: an empty center (hash 0) and radius 100 give 0*31+100 = 100.
    int centerResponse=center==null?0:center.hashCode();
    centerResponse=centerResponse*31;
    int radiusResponse=radius==null?0:radius.hashCode();
        return centerResponse+radiusResponse;
    }

}

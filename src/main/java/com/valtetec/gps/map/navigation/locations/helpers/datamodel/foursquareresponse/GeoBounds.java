/*
 * Wraps a single Circle under the circle key; equality and hashing reduce to the circle's own
 * equals and hashCode.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse;

import java.util.Objects;

public final class GeoBounds {

    @com.google.gson.annotations.SerializedName("circle")
    private Circle circle;

    /**
     * Builds an empty Circle, which in turn holds an empty Center, so a default GeoBounds hashes
     * to 0 all the way down.
     */
    public GeoBounds(int i){
        circle=new Circle(0);
    }

    @Override
    public final String toString() {
        return "GeoBounds(circle=" + circle + ')';
    }

    public GeoBounds(){
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this==other)
            return true;
        if (!(other instanceof GeoBounds))
            return false;
        GeoBounds castOther=(GeoBounds)other;
        if (!Objects.equals(circle,castOther.circle))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int circleResult=circle==null?0:circle.hashCode();

        return circleResult;
    }



}

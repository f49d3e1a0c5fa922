/*
 * Wraps the geo_bounds part of a response as a GeoBounds that Gson reads; equality, hashing and
 * the text form all delegate to that one field.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse;

import java.util.Objects;

public final class Context {
    @com.google.gson.annotations.SerializedName("geo_bounds")
    private GeoBounds geoBounds;

    /**
     * Starts with an empty GeoBounds, so the field is non-null when the JSON lacks geo_bounds.
     */
    public Context(int i){
        geoBounds=new GeoBounds(0);
    }

    @Override
    public final String toString() {
        return "Context(geoBounds=" + geoBounds + ')';
    }

    public Context(){
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this==other)
            return true;
        if (!(other instanceof Context))
            return false;
        Context castOther=(Context)other;
        if (!Objects.equals(geoBounds,castOther.geoBounds))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return geoBounds==null?0:geoBounds.hashCode();
    }

}

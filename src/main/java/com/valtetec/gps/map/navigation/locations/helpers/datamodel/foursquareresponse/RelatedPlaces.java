/*
 * Wraps the parent of a place, which Gson reads from the parent key inside related_places;
 * equality and hashing delegate to that Parent.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse;

import java.util.Objects;

public final class RelatedPlaces {
    @com.google.gson.annotations.SerializedName("parent")
    private Parent parent;

    /**
     * Creates an empty Parent up front, so a result without parent data still holds a non-null
     * object whose fields are null.
     */
    public RelatedPlaces(int i){
        parent=new Parent(0);
    }

    @Override
    public final String toString() {
        return "RelatedPlaces(parent=" + parent + ')';
    }

    public RelatedPlaces(){
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this==other)
            return true;
        if (!(other instanceof RelatedPlaces))
            return false;
        RelatedPlaces CastOther=(RelatedPlaces)other;
        if (!Objects.equals(parent,CastOther.parent))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return parent==null?0:parent.hashCode();
    }
}

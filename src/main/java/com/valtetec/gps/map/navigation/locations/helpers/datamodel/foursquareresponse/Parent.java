/*
 * Holds the fsq_id and name of a related parent place, which Gson reads, with equality, hashing
 * and the text form over both strings.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse;

import java.util.Objects;

public final class Parent {
    @com.google.gson.annotations.SerializedName("fsq_id")
    private String fsqId=null;
    @com.google.gson.annotations.SerializedName("name")
    private String parentName=null;

    /**
     * Both fields start null; the no-argument constructor that Gson calls delegates here.
     */
    public Parent(int i) {}

    @Override
    public final String toString() {
        return "Parent(fsqId=" + fsqId + ", name=" + parentName + ')';
    }

    public Parent() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this==other)
            return true;
        if (!(other instanceof Parent))
            return false;
        Parent CastOther=(Parent)other;
        if (!Objects.equals(fsqId,CastOther.fsqId))
            return false;
        if (!Objects.equals(parentName,CastOther.parentName))
            return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // A null string counts as 0, so a Parent with only fsqId "B" (hash 66) hashes to 66*31+0 =
        // 2046.
        int fdsqInt=fsqId==null?0:fsqId.hashCode();
        fdsqInt=fdsqInt*31;
        int parentNameInt=parentName==null?0:parentName.hashCode();
        return fdsqInt+parentNameInt;
    }
}

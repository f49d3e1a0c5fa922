/*
 * Holds the prefix and suffix strings of a category icon, which Gson reads, with equality and
 * hashing over both.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse;

import java.util.Objects;

public final class Icon {
    @com.google.gson.annotations.SerializedName("prefix")
    private String prefix=null;
    @com.google.gson.annotations.SerializedName("suffix")
    private String suffix=null;

    /**
     * Both strings start null and stay null unless the JSON gives them; the no-argument
     * constructor that Gson uses delegates here.
     */
    public Icon(int i) {}

    @Override
    public final String toString() {
        return "Icon(prefix=" + prefix + ", suffix=" + suffix + ')';
    }

    public Icon() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this==other)
            return true;
        if (!(other instanceof Icon))
            return false;
        Icon castOther=(Icon)other;
        if (!Objects.equals(prefix,castOther.prefix))
            return false;

        if (!Objects.equals(suffix,castOther.suffix))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null part counts as 0, so an Icon with only a suffix set hashes to that suffix's
        // String hash.
        int prefixResult=prefix==null?0:prefix.hashCode();
        prefixResult=prefixResult*31;
        int suffixResult=suffix==null?0:suffix.hashCode();
        return prefixResult+suffixResult;
    }

}

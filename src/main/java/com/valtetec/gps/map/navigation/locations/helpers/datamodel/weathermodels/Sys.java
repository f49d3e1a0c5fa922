/*
 * Wraps the "pod" string of a forecast entry, which starts as an empty string. Equality and hash
 * depend only on that string.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.weathermodels;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Sys {
    @SerializedName("pod")
    private String partOfDay = "";

    @Override
    public final String toString() {
        return new StringBuilder("Sys(pod=").append(partOfDay).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Sys)) {
            return false;
        }
        Sys sys = (Sys) o;
        if (!Objects.equals(partOfDay, sys.partOfDay)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs partOfDay to be non-null, whereas equals tolerates null through Objects.equals.
        return partOfDay.hashCode();
    }
}

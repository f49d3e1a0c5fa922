/*
 * Wraps the single "all" value from a forecast entry's clouds block, which starts at 0. Equality
 * and hash depend only on that int.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.weathermodels;

import com.google.gson.annotations.SerializedName;

public final class Clouds {
    @SerializedName("all")
    private int cloudiness = 0;

    @Override
    public final String toString() {
        return new StringBuilder("Clouds(all=").append(cloudiness).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Clouds)) {
            return false;
        }
        Clouds clouds = (Clouds) o;
        return cloudiness == clouds.cloudiness;
    }

    @Override
    public final int hashCode() {
        // Equal values give equal hashes, so returning the int itself keeps the equals contract.
        return cloudiness;
    }
}

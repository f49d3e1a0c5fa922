/*
 * Holds a forecast entry's wind block: direction in degrees, gust and speed, all starting at zero.
 * equals and hashCode cover the three fields in declaration order.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.weathermodels;

import com.google.gson.annotations.SerializedName;

public final class Wind {
    @SerializedName("deg")
    private int degrees = 0;
    @SerializedName("gust")
    private double gust = 0.0;
    @SerializedName("speed")
    private double speed = 0.0;

    @Override
    public final String toString() {
        return new StringBuilder("Wind(deg=").append(degrees).append(", gust=").append(gust).append(", speed=")
                .append(speed).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Wind)) {
            return false;
        }
        Wind wind = (Wind) o;
        if (degrees != wind.degrees) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0, which keeps equals
        // consistent with the bit-based hash.
        if (Double.compare(gust, wind.gust) != 0) {
            return false;
        }
        return Double.compare(speed, wind.speed) == 0;
    }

    @Override
    public final int hashCode() {
        // Example: degrees 90 with gust and speed 0.0 gives 90 * 31 = 2790, then 2790 * 31 + 0 =
        // 86490.
        int hash = degrees * 31;
        long doubleToLongBits = Double.doubleToLongBits(gust);
        long doubleToLongBits1 = Double.doubleToLongBits(speed);
        return (hash + (int) (doubleToLongBits ^ doubleToLongBits >>> 32)) * 31
                + (int) (doubleToLongBits1 ^ doubleToLongBits1 >>> 32);
    }
}

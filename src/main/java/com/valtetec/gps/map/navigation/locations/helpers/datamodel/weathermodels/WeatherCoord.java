/*
 * Holds the latitude and longitude read from the "lat" and "lon" keys, both starting at 0.0.
 * Equality compares each double with Double.compare, and the hash folds their bit patterns.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.weathermodels;

import com.google.gson.annotations.SerializedName;

public final class WeatherCoord {
    @SerializedName("lat")
    private double latitude = 0.0;
    @SerializedName("lon")
    private double longitude = 0.0;

    /**
     * The int parameter is never read; both coordinates keep their 0.0 initializers, so this and
     * the no-arg constructor build the same value.
     */
    public WeatherCoord(int i) {}

    @Override
    public final String toString() {
        return new StringBuilder("WeatherCoord(lat=").append(latitude).append(", lon=").append(longitude)
                .append(')').toString();
    }

    public WeatherCoord() {
        this(0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeatherCoord)) {
            return false;
        }
        WeatherCoord coord = (WeatherCoord) o;
        if (Double.compare(latitude, coord.latitude) != 0) {
            return false;
        }
        return Double.compare(longitude, coord.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(latitude);
        long doubleToLongBits1 = Double.doubleToLongBits(longitude);
        // Each double is reduced to an int by XOR of its halves; the second term lists the
        // operands in the other order, which gives the same value because XOR commutes. Example:
        // lat 0.0, lon 0.0 gives 0 * 31 + 0 = 0.
        return (int) (doubleToLongBits ^ doubleToLongBits >>> 32) * 31
                + (int) (doubleToLongBits1 >>> 32 ^ doubleToLongBits1);
    }
}

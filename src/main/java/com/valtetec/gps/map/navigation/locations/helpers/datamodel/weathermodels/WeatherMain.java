/*
 * Holds the "main" readings of a forecast entry: temperature, feels-like, min and max, temp_kf,
 * pressure, sea and ground level, and humidity. Every field starts at zero, so a key missing from
 * the JSON leaves 0 or 0.0 rather than null. Only temperature, max and min have getters. equals
 * and hashCode cover all nine fields in declaration order, comparing and hashing doubles by their
 * bit patterns so that both methods agree.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.weathermodels;

import com.google.gson.annotations.SerializedName;

public final class WeatherMain {
    @SerializedName("feels_like")
    private double feelsLike = 0.0;
    @SerializedName("grnd_level")
    private int groundLevel = 0;
    @SerializedName("humidity")
    private int humidity = 0;
    @SerializedName("pressure")
    private int pressure = 0;
    @SerializedName("sea_level")
    private int seaLevel = 0;
    @SerializedName("temp")
    private double temperature = 0.0;
    @SerializedName("temp_kf")
    private double temperatureKf = 0.0;
    @SerializedName("temp_max")
    private double temperatureMax = 0.0;
    @SerializedName("temp_min")
    private double temperatureMin = 0.0;

    /**
     * Labels each value with its JSON key rather than its field name.
     */
    @Override
    public final String toString() {
        return new StringBuilder("WeatherMain(feels_like=").append(feelsLike).append(", grnd_level=")
                .append(groundLevel).append(", humidity=").append(humidity).append(", pressure=").append(pressure)
                .append(", sea_level=").append(seaLevel).append(", temp=").append(temperature).append(", temp_kf=")
                .append(temperatureKf).append(", temp_max=").append(temperatureMax).append(", temp_min=")
                .append(temperatureMin).append(')').toString();
    }

    public final double getTemperature() {
        return temperature;
    }

    public final double getTemperatureMax() {
        return temperatureMax;
    }

    public final double getTemperatureMin() {
        return temperatureMin;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeatherMain)) {
            return false;
        }
        WeatherMain main = (WeatherMain) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // bit folding in hashCode.
        if (Double.compare(feelsLike, main.feelsLike) != 0) {
            return false;
        }
        if (groundLevel != main.groundLevel) {
            return false;
        }
        if (humidity != main.humidity) {
            return false;
        }
        if (pressure != main.pressure) {
            return false;
        }
        if (seaLevel != main.seaLevel) {
            return false;
        }
        if (Double.compare(temperature, main.temperature) != 0) {
            return false;
        }
        if (Double.compare(temperatureKf, main.temperatureKf) != 0) {
            return false;
        }
        if (Double.compare(temperatureMax, main.temperatureMax) != 0) {
            return false;
        }
        return Double.compare(temperatureMin, main.temperatureMin) == 0;
    }

    @Override
    public final int hashCode() {
        // The int fields are chained first after feelsLike, then the four remaining doubles.
        // Example: all fields zero makes every term 0, so the result is 0. If only temperatureMin
        // is -0.0, its bits fold to 0x80000000 and the result becomes Integer.MIN_VALUE.
        long doubleToLongBits = Double.doubleToLongBits(feelsLike);
        int hash = (((((int) (doubleToLongBits ^ doubleToLongBits >>> 32) * 31 + groundLevel) * 31 + humidity) * 31
                + pressure) * 31 + seaLevel) * 31;
        long doubleToLongBits1 = Double.doubleToLongBits(temperature);
        long doubleToLongBits2 = Double.doubleToLongBits(temperatureKf);
        long doubleToLongBits3 = Double.doubleToLongBits(temperatureMax);
        long doubleToLongBits4 = Double.doubleToLongBits(temperatureMin);
        // The last term writes the XOR operands in reverse order; since XOR commutes, it equals
        // the folding used for the other doubles.
        return (((hash + (int) (doubleToLongBits1 ^ doubleToLongBits1 >>> 32)) * 31
                + (int) (doubleToLongBits2 ^ doubleToLongBits2 >>> 32)) * 31
                + (int) (doubleToLongBits3 ^ doubleToLongBits3 >>> 32)) * 31
                + (int) (doubleToLongBits4 >>> 32 ^ doubleToLongBits4);
    }
}

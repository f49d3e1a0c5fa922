/*
 * Models one element of a forecast response's "list" array: clouds, timestamp and its text form,
 * main readings, precipitation probability, part of day, visibility, weather conditions and wind.
 * None of the fields has an initializer, so each stays null or zero unless Gson fills it. Getters
 * expose only the timestamp, date text, main readings and weather list. equals and hashCode both
 * walk all nine fields in declaration order.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.weathermodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class DetailsList {
    @SerializedName("clouds")
    private Clouds clouds;
    @SerializedName("dt")
    private int timestamp;
    @SerializedName("dt_txt")
    private String dateText;
    @SerializedName("main")
    private WeatherMain weatherMain;
    @SerializedName("pop")
    private double precipitationProbability;
    @SerializedName("sys")
    private Sys sys;
    @SerializedName("visibility")
    private int visibility;
    @SerializedName("weather")
    private List<Weather> weatherList;
    @SerializedName("wind")
    private Wind wind;

    @Override
    public final int hashCode() {
        // Calls hashCode directly on clouds, dateText, weatherMain, sys, weatherList and wind, so
        // all six must be non-null before hashing.
        int hash = (clouds.hashCode() * 31 + timestamp) * 31;
        int hash1 = (dateText.hashCode() + hash) * 31;
        int hash2 = (weatherMain.hashCode() + hash1) * 31;
        // The double is folded like Double.hashCode, by XOR of its high and low 32 bits: 0.0 has
        // bits 0 and adds 0, while -0.0 has only the sign bit set and adds 0x80000000.
        long doubleToLongBits = Double.doubleToLongBits(precipitationProbability);
        int hash3 = ((sys.hashCode() + (hash2 + (int) (doubleToLongBits ^ doubleToLongBits >>> 32)) * 31) * 31
                + visibility) * 31;
        int hash4 = (weatherList.hashCode() + hash3) * 31;
        return wind.hashCode() + hash4;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DetailsList(clouds=").append(clouds).append(", dt=").append(timestamp)
                .append(", dt_txt=").append(dateText).append(", main=").append(weatherMain).append(", pop=")
                .append(precipitationProbability).append(", sys=").append(sys).append(", visibility=")
                .append(visibility).append(", weather=").append(weatherList).append(", wind=").append(wind)
                .append(')').toString();
    }

    public final int getTimestamp() {
        return timestamp;
    }

    public final String getDateText() {
        return dateText;
    }

    public final WeatherMain getWeatherMain() {
        return weatherMain;
    }

    public final List<Weather> getWeatherList() {
        // Returns the field itself, so changes a caller makes to the list also change this entry's
        // equality and hash.
        return weatherList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DetailsList)) {
            return false;
        }
        DetailsList list = (DetailsList) o;
        if (!Objects.equals(clouds, list.clouds)) {
            return false;
        }
        if (timestamp != list.timestamp) {
            return false;
        }
        if (!Objects.equals(dateText, list.dateText)) {
            return false;
        }
        if (!Objects.equals(weatherMain, list.weatherMain)) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN matches NaN and 0.0 differs from -0.0,
        // which agrees with the bit-based hash above.
        if (Double.compare(precipitationProbability, list.precipitationProbability) != 0) {
            return false;
        }
        if (!Objects.equals(sys, list.sys)) {
            return false;
        }
        if (visibility != list.visibility) {
            return false;
        }
        if (!Objects.equals(weatherList, list.weatherList)) {
            return false;
        }
        if (!Objects.equals(wind, list.wind)) {
            return false;
        }
        return true;
    }
}

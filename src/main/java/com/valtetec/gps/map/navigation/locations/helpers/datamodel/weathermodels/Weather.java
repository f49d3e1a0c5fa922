/*
 * Models one element of a forecast entry's "weather" array: text description, icon code, numeric
 * id and main condition name. Only the description and icon have getters. The fields have no
 * initializers, so they hold whatever Gson sets, or null and 0 if it sets nothing.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.weathermodels;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Weather {
    @SerializedName("description")
    private String description;
    @SerializedName("icon")
    private String icon;
    @SerializedName("id")
    private int weatherId;
    @SerializedName("main")
    private String mainCondition;

    @Override
    public final int hashCode() {
        // Chains description, icon, weatherId and mainCondition with multiplier 31, and calls
        // hashCode on all three strings, so none may be null.
        int hash = description.hashCode() * 31;
        int hash1 = ((icon.hashCode() + hash) * 31 + weatherId) * 31;
        return mainCondition.hashCode() + hash1;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Weather(description=").append(description).append(", icon=").append(icon)
                .append(", id=").append(weatherId).append(", main=").append(mainCondition).append(')').toString();
    }

    public final String getDescription() {
        return description;
    }

    public final String getIcon() {
        return icon;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Weather)) {
            return false;
        }
        Weather weather = (Weather) o;
        // Objects.equals lets a null string match null, so two instances whose missing keys line
        // up still compare equal.
        if (!Objects.equals(description, weather.description)) {
            return false;
        }
        if (!Objects.equals(icon, weather.icon)) {
            return false;
        }
        if (weatherId != weather.weatherId) {
            return false;
        }
        if (!Objects.equals(mainCondition, weather.mainCondition)) {
            return false;
        }
        return true;
    }
}

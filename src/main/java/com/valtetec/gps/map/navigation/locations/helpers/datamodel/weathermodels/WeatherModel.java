/*
 * The root object of a forecast response, filled by Gson: city details, the "cnt" count, the "cod"
 * string, the list of forecast entries and the "message" int. getForecastList is the only
 * accessor. Unlike the nested types, hashCode maps each null reference field to 0, so a model
 * missing city, code or list still hashes.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.weathermodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class WeatherModel {
    @SerializedName("city")
    private City city;
    @SerializedName("cnt")
    private int count;
    @SerializedName("cod")
    private String code;
    @SerializedName("list")
    private List<DetailsList> forecastList;
    @SerializedName("message")
    private int message;

    @Override
    public final String toString() {
        return new StringBuilder("WeatherModel(city=").append(city).append(", cnt=").append(count).append(", cod=")
                .append(code).append(", list=").append(forecastList).append(", message=").append(message)
                .append(')').toString();
    }

    /**
     * Returns the field itself, which stays null if deserialization never set "list".
     */
    public final List<DetailsList> getForecastList() {
        return forecastList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeatherModel)) {
            return false;
        }
        WeatherModel model = (WeatherModel) o;
        if (!Objects.equals(city, model.city)) {
            return false;
        }
        if (count != model.count) {
            return false;
        }
        if (!Objects.equals(code, model.code)) {
            return false;
        }
        // Delegates to List.equals, which compares entries in order through DetailsList.equals.
        if (!Objects.equals(forecastList, model.forecastList)) {
            return false;
        }
        return message == model.message;
    }

    @Override
    public final int hashCode() {
        City city = this.city;
        // Example: with city, code and list all null and count and message 0, every step yields 0,
        // so the hash is 0. A non-null city still has to meet City.hashCode's non-null
        // requirements.
        int hash = ((city == null ? 0 : city.hashCode()) * 31 + count) * 31;
        String code = this.code;
        int hash1 = (hash + (code == null ? 0 : code.hashCode())) * 31;
        List<DetailsList> forecastList = this.forecastList;
        return (hash1 + (forecastList != null ? forecastList.hashCode() : 0)) * 31 + message;
    }
}

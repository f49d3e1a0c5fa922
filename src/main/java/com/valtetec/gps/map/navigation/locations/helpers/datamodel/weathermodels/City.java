/*
 * Holds the city block of a forecast response, filled by Gson through the @SerializedName keys:
 * coordinates, country, id, name, population, sunrise, sunset and timezone. The no-arg constructor
 * sets every field to zero, an empty string or a zero coordinate, so a City built without JSON has
 * no null references. equals and hashCode both cover all eight fields in declaration order, so two
 * cities are equal only if every value matches.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.weathermodels;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class City {
    @SerializedName("coord")
    private WeatherCoord coord;
    @SerializedName("country")
    private String country;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("population")
    private int population;
    @SerializedName("sunrise")
    private int sunrise;
    @SerializedName("sunset")
    private int sunset;
    @SerializedName("timezone")
    private int timezone;

    /**
     * The argument 0 passed to WeatherCoord is ignored by that constructor, so the coordinate
     * starts at lat 0.0, lon 0.0.
     */
    public City() {
        coord = new WeatherCoord(0);
        country = "";
        id = 0;
        name = "";
        population = 0;
        sunrise = 0;
        sunset = 0;
        timezone = 0;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on coord, country and name directly, so those three must be non-null; the
        // 31-multiplier chain wraps silently on int overflow.
        int hash = coord.hashCode() * 31;
        int hash1 = ((country.hashCode() + hash) * 31 + id) * 31;
        return ((((name.hashCode() + hash1) * 31 + population) * 31 + sunrise) * 31 + sunset) * 31 + timezone;
    }

    @Override
    public final String toString() {
        return new StringBuilder("City(coord=").append(coord).append(", country=").append(country).append(", id=")
                .append(id).append(", name=").append(name).append(", population=").append(population)
                .append(", sunrise=").append(sunrise).append(", sunset=").append(sunset).append(", timezone=")
                .append(timezone).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(o instanceof City)) {
            return false;
        }
        City city = (City) o;
        // Objects.equals accepts null fields on either side, unlike hashCode above.
        if (!Objects.equals(coord, city.coord)) {
            return false;
        }
        if (!Objects.equals(country, city.country)) {
            return false;
        }
        if (id != city.id) {
            return false;
        }
        if (!Objects.equals(name, city.name)) {
            return false;
        }
        if (population != city.population) {
            return false;
        }
        if (sunrise != city.sunrise) {
            return false;
        }
        if (sunset != city.sunset) {
            return false;
        }
        return timezone == city.timezone;
    }
}

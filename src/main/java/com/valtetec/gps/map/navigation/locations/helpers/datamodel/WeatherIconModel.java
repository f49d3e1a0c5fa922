/*
 * Pairs a weather name with an int icon id as an immutable value, with equals, hashCode and
 * toString built from both fields.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel;



import kotlin.jvm.internal.Intrinsics;

public final class WeatherIconModel {
    public final String name;
    public final int icon;

    public WeatherIconModel(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("WeatherIconModel(name=");
        builder.append(this.name);
        builder.append(", icon=");
        return builder.append(this.icon).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeatherIconModel)) {
            return false;
        }
        WeatherIconModel weatherIconModel = (WeatherIconModel) obj;
        // areEqual counts two null names as equal.
        if (!Intrinsics.areEqual(this.name, weatherIconModel.name)) {
            return false;
        }
        if (this.icon != weatherIconModel.icon) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as name*31 + icon; a name hash of 10 with icon 4 gives 314.
        return this.icon + (this.name.hashCode() * 31);
    }
}

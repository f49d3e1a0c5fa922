/*
 * Holds one place from a nearby search: its id, categories, chains, distance, coordinates, link,
 * address, name, related places and timezone, each mapped by Gson from a JSON key. The constructor
 * fills nested objects and lists with empty instances, so missing keys leave them non-null, while
 * scalar fields stay null. Getters expose only the name, distance and geocodes, and coordinates
 * are reached through getGeocodes().getMain(). Equality, hashing and the text form cover all ten
 * fields in one order.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse;

import java.util.ArrayList;
import java.util.Objects;

public final class Results {
    @com.google.gson.annotations.SerializedName(value = "fsq_id")
    private String fsqId;
    @com.google.gson.annotations.SerializedName(value = "categories")
    private ArrayList<Categories> categories;
    @com.google.gson.annotations.SerializedName(value = "chains")
    private ArrayList<String> chains;
    @com.google.gson.annotations.SerializedName(value = "distance")
    private Integer distance;
    @com.google.gson.annotations.SerializedName(value = "geocodes")
    private Geocodes geocodes;
    @com.google.gson.annotations.SerializedName(value = "link")
    private String link;
    @com.google.gson.annotations.SerializedName(value = "location")
    private Location location;
    @com.google.gson.annotations.SerializedName(value = "name")
    private String placeName;
    @com.google.gson.annotations.SerializedName(value = "related_places")
    private RelatedPlaces relatedPlaces;
    @com.google.gson.annotations.SerializedName(value = "timezone")
    private String timezone;

    /**
     * Gson calls this no-argument constructor before it fills fields, so any key absent from the
     * JSON keeps the value set here: an empty list, an empty nested object or null.
     */
    public Results() {
        fsqId = null;
        categories = new ArrayList<>();
        chains = new ArrayList<>();
        distance = null;
        geocodes = new Geocodes(0);
        link = null;
        location = new Location(0);
        placeName = null;
        relatedPlaces = new RelatedPlaces(0);
        timezone = null;
    }

    /**
     * Returns null when the JSON carried no distance, so unboxing the result needs a null check.
     */
    public final Integer getDistance() {
        return distance;
    }

    public final Geocodes getGeocodes() {
        return geocodes;
    }

    /**
     * Returns null when the JSON had no name key.
     */
    public final String getPlaceName() {
        return placeName;
    }

    @Override
    public final String toString() {
        return "Results(fsqId=" + fsqId + ", categories=" + categories + ", chains=" + chains + ", distance=" + distance + ", geocodes=" + geocodes + ", link=" + link + ", location=" + location + ", name=" + placeName + ", relatedPlaces=" + relatedPlaces + ", timezone=" + timezone + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Results))
            return false;
        Results CastOther = (Results) other;
        // Fields are checked in declaration order and the check stops at the first difference; the
        // lists are compared element by element through Categories.equals and String.equals.
        if (!Objects.equals(fsqId, CastOther.fsqId))
            return false;
        if (!Objects.equals(categories, CastOther.categories))
            return false;
        if (!Objects.equals(chains, CastOther.chains))
            return false;
        if (!Objects.equals(distance, CastOther.distance))
            return false;
        if (!Objects.equals(geocodes, CastOther.geocodes))
            return false;
        if (!Objects.equals(link, CastOther.link))
            return false;
        if (!Objects.equals(location, CastOther.location))
            return false;
        if (!Objects.equals(placeName, CastOther.placeName))
            return false;
        if (!Objects.equals(relatedPlaces, CastOther.relatedPlaces))
            return false;
        if (!Objects.equals(timezone, CastOther.timezone))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based polynomial over all ten fields, counting a null scalar or nested
        // object as 0; categories and chains are hashed as lists, and an empty list gives 1.
        int fsqIdResult = fsqId == null ? 0 : fsqId.hashCode();
        fsqIdResult = fsqIdResult * 31;
        int categoriesResult = categories.hashCode();
        fsqIdResult = fsqIdResult + categoriesResult;
        fsqIdResult = fsqIdResult * 31;
        int chainsResult = chains.hashCode();
        fsqIdResult = fsqIdResult + chainsResult;
        fsqIdResult = fsqIdResult * 31;
        int distanceResult = distance == null ? 0 : distance.hashCode();
        fsqIdResult = fsqIdResult + distanceResult;
        fsqIdResult = fsqIdResult * 31;
        int geocodesResult = geocodes == null ? 0 : geocodes.hashCode();
        fsqIdResult = fsqIdResult + geocodesResult;
        fsqIdResult = fsqIdResult * 31;
        int linkResult = link == null ? 0 : link.hashCode();
        fsqIdResult = fsqIdResult + linkResult;
        fsqIdResult = fsqIdResult * 31;
        int locationResult = location == null ? 0 : location.hashCode();
        fsqIdResult = fsqIdResult + locationResult;
        fsqIdResult = fsqIdResult * 31;
        int placeNameResult = placeName == null ? 0 : placeName.hashCode();
        fsqIdResult = fsqIdResult + placeNameResult;
        // For a default Results, the running total here is 916132832*31, which overflows int and
        // wraps to -1664653280; one more *31 step makes the final hash -64644128, since the
        // remaining fields add 0.
        fsqIdResult = fsqIdResult * 31;
        int relatedResult = relatedPlaces == null ? 0 : relatedPlaces.hashCode();
        fsqIdResult = fsqIdResult + relatedResult;
        fsqIdResult = fsqIdResult * 31;
        int timezoneResult = timezone == null ? 0 : timezone.hashCode();
        fsqIdResult = fsqIdResult + timezoneResult;
        return fsqIdResult;
    }
}

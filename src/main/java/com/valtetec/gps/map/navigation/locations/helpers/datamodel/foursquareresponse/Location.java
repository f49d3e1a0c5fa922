/*
 * Holds the postal address parts of a place, each mapped by Gson from a snake_case JSON key such
 * as cross_street or formatted_address onto a String field. Every field starts null and stays null
 * when its key is missing. Equality, hashing and the text form all cover the same seven fields in
 * the same order, which keeps equal objects hashing alike.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse;

import java.util.Objects;

public final class Location {
    @com.google.gson.annotations.SerializedName("address")
    private String address = null;
    @com.google.gson.annotations.SerializedName("country")
    private String country = null;
    @com.google.gson.annotations.SerializedName("cross_street")
    private String crossStreet = null;
    @com.google.gson.annotations.SerializedName("formatted_address")
    private String formattedAddress = null;
    @com.google.gson.annotations.SerializedName("locality")
    private String locality = null;
    @com.google.gson.annotations.SerializedName("postcode")
    private String postcode = null;
    @com.google.gson.annotations.SerializedName("region")
    private String region = null;

    /**
     * Nothing is set here, because the field initializers already leave every part null; the
     * no-argument constructor that Gson uses delegates to this one.
     */
    public Location(int i) {}

    @Override
    public final String toString() {
        return "Location(address=" + address + ", country=" + country + ", crossStreet=" + crossStreet + ", formattedAddress=" + formattedAddress + ", locality=" + locality + ", postcode=" + postcode + ", region=" + region + ')';
    }

    public Location() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order and the first mismatch returns false;
        // Objects.equals treats two nulls as equal, so two empty Locations are equal.
        if (this == other)
            return true;
        if (!(other instanceof Location))
            return false;
        Location CastOther = (Location) other;
        if (!Objects.equals(address, CastOther.address))
            return false;
        if (!Objects.equals(country, CastOther.country))
            return false;
        if (!Objects.equals(crossStreet, CastOther.crossStreet))
            return false;
        if (!Objects.equals(formattedAddress, CastOther.formattedAddress))
            return false;
        if (!Objects.equals(locality, CastOther.locality))
            return false;
        if (!Objects.equals(postcode, CastOther.postcode))
            return false;
        if (!Objects.equals(region, CastOther.region))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based polynomial over the seven fields, counting null as 0; int overflow
        // simply wraps around and never throws.
        int addressResult = address == null ? 0 : address.hashCode();
        addressResult = addressResult * 31;
        int countryResult = country == null ? 0 : country.hashCode();
        addressResult = addressResult + countryResult;
        addressResult = addressResult * 31;
        int crossStreetResult = crossStreet == null ? 0 : crossStreet.hashCode();
        addressResult = addressResult + crossStreetResult;
        addressResult = addressResult * 31;
        int formattedAddressResult = formattedAddress == null ? 0 : formattedAddress.hashCode();
        // Adding the running total into formattedAddressResult and carrying on in that variable
        // gives the same sum as continuing in addressResult, because addition is commutative.
        formattedAddressResult = formattedAddressResult + addressResult;
        formattedAddressResult = formattedAddressResult * 31;
        int localityResult = locality == null ? 0 : locality.hashCode();
        formattedAddressResult = formattedAddressResult + localityResult;
        formattedAddressResult = formattedAddressResult * 31;
        int postCodeResult = postcode == null ? 0 : postcode.hashCode();
        formattedAddressResult = formattedAddressResult + postCodeResult;
        formattedAddressResult = formattedAddressResult * 31;
        // Example with only region set to "A" (hash 65): every earlier term is 0, so the result is
        // 0*31+65 = 65.
        int regionResult = region == null ? 0 : region.hashCode();
        formattedAddressResult = formattedAddressResult + regionResult;
        return formattedAddressResult;
    }

}

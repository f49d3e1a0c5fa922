/*
 * Declares an empty public class with no fields or methods.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel;

public class VehicleModel {
}

package com.valtetec.gps.map.navigation.locations.helpers.datamodel

/**
 * A famous place of the list: its name, position and the tint of its card image.
 */
data class FamousItem(
    @JvmField val name: String,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val colorSelected: Int?
)

package com.valtetec.gps.map.navigation.locations.helpers.datamodel

/**
 * One tile of a home menu grid: its title, card colour and icon resources.
 */
data class HomeChildItem(@JvmField val title: String, @JvmField val colorRes: Int, @JvmField val iconRes: Int) {
    /** Tiles are told apart by their title. */
    @JvmField
    val id: String = title
}

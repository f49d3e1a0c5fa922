package com.valtetec.gps.map.navigation.locations.helpers.datamodel

/**
 * One titled section of the home screen with its tiles.
 */
data class HomeParentItem(val title: String, val typeView: Int, val children: ArrayList<HomeChildItem>)

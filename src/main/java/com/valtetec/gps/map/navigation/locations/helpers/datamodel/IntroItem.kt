package com.valtetec.gps.map.navigation.locations.helpers.datamodel

/**
 * One intro page: its heading (topic), its text (message) and its picture.
 */
data class IntroItem(val topic: String, val message: String, val icon: Int)

package com.valtetec.gps.map.navigation.locations.helpers.datamodel

import java.io.Serializable

/**
 * A point passed between screens in navigation arguments.
 */
data class MapLocation(@JvmField var latitude: Double, @JvmField var longitude: Double) : Serializable

package com.valtetec.gps.map.navigation.locations.adsconfig

/** The log tag the native preload listeners write under. */
class AdTagHolder(val tag: String)

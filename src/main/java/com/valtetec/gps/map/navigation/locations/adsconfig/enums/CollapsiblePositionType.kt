package com.valtetec.gps.map.navigation.locations.adsconfig.enums

/** BOTTOM requests a banner that collapses to the bottom edge. */
enum class CollapsiblePositionType { NONE, BOTTOM }

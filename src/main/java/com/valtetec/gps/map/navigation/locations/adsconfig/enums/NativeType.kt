package com.valtetec.gps.map.navigation.locations.adsconfig.enums

/** LARGE shows a native ad's headline and body, FIX only its headline. */
enum class NativeType { LARGE, FIX }

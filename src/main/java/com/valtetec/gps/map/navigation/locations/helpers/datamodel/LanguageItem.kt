package com.valtetec.gps.map.navigation.locations.helpers.datamodel

/**
 * One row of the language list; code is the language code that is stored and applied.
 */
data class LanguageItem(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val code: String,
    @JvmField val flagIcon: Int,
    @JvmField var isSelected: Boolean
)

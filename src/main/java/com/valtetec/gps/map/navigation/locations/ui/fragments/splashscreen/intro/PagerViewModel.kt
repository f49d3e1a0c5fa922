/*
 * Holds the intro pager position: callers write to positionSource, and observers read position,
 * which maps each value to itself.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.intro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

class PagerViewModel : ViewModel() {

    val positionSource = MutableLiveData<Int>()

    val position = positionSource.map { it }
}

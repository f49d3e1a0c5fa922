/*
 * Function object that passes each clicked view straight to the wrapped callback.
 */
package com.valtetec.gps.map.navigation.locations.helpers.listeners

import android.view.View

internal class SafeClickListener(private val listener: (View) -> Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        listener(v)
    }
}

/*
 * Wraps a no-argument lambda as a function object whose invoke runs it at once on every call.
 */
package com.valtetec.gps.map.navigation.locations.helpers.adapters.binding

internal class DebouncedClickAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}

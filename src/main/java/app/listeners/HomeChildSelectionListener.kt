/*
 * Single-method callback that receives the tapped HomeChildItem itself rather than a position.
 */
package app.listeners

import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeChildItem

/**
 * Told which tool tile of a section screen was tapped.
 */
interface HomeChildSelectionListener {
    fun onMenuItemSelected(item: HomeChildItem)
}

/*
 * Single-method callback that receives both the section's title string and the tapped
 * HomeChildItem.
 */
package app.listeners

import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeChildItem

/**
 * Told which tile of the home list was tapped, with the title of its section.
 */
interface ToolSelectionListener {
    fun onToolSelected(sectionTitle: String, item: HomeChildItem)
}

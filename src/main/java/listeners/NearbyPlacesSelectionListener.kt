/*
 * Receives the chosen NearbyPlacesSubItem itself rather than a list position.
 */
package listeners

import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyPlacesSubItem

/**
 * A nearby-place category was chosen.
 */
interface NearbyPlacesSelectionListener {
    fun onItemClick(item: NearbyPlacesSubItem)
}

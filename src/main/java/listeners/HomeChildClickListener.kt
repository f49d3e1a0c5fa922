/*
 * Told which home child item was tapped; the item is passed whole.
 */
package listeners

import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeChildItem

interface HomeChildClickListener {
    fun onItemClick(item: HomeChildItem)
}

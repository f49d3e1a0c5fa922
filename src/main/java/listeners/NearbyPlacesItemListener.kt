/*
 * Only an index is passed, never the item itself.
 */
package listeners

/**
 * A list row was tapped; the position indexes the adapter's current list.
 */
interface NearbyPlacesItemListener {
    fun onItemClick(position: Int)
}

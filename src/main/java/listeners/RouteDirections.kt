/*
 * Other route screens can reuse this class by passing their own action id; the two keys stay the
 * same.
 */
package listeners

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation

/**
 * Opens a route screen from origin to destination, under the keys its args read back; by default
 * the route preview from voice navigation.
 */
data class RouteDirections(
    val origin: MapLocation,
    val destination: MapLocation,
    private val action: Int = R.id.action_voiceNavigationFragment_to_directionFragment
) : NavDirections {
    override fun getActionId() = action

    /**
     * bundleOf picks the put method from each value's type. MapLocation is read back with
     * getSerializable elsewhere, so it travels as a Serializable.
     */
    override fun getArguments() = bundleOf("start_location" to origin, "end_location" to destination)
}

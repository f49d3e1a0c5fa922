/*
 * Packages a start and end MapLocation as the navigation action from the nearby details screen to
 * the nearby direction screen. getActionId supplies the action id, and getArguments writes both
 * locations into a new Bundle under "start_location" and "end_location". The storage form for each
 * is chosen by checking the MapLocation class at runtime.
 */
package nearby.actions

import android.os.Bundle
import android.os.Parcelable
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation
import androidx.navigation.NavDirections
import java.io.Serializable

data class NearbyDetailsToDirectionAction(
    val startLocation: MapLocation,
    val endLocation: MapLocation
) : NavDirections {

    override fun getActionId(): Int = R.id.action_nearbyDetailsFragment_to_nearbyDirectionFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The test is on the declared class, not the instance, so both locations always take
            // the same branch, and Parcelable is used when the class implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(MapLocation::class.java)) {
                result.putParcelable("start_location", this.startLocation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MapLocation::class.java)) {
                result.putSerializable("start_location", this.startLocation as Serializable)
            } else {
                // Reached only when MapLocation implements neither interface, so getArguments
                // fails instead of returning a Bundle without the key.
                throw UnsupportedOperationException(MapLocation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(MapLocation::class.java)) {
                result.putParcelable("end_location", this.endLocation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MapLocation::class.java)) {
                result.putSerializable("end_location", this.endLocation as Serializable)
            } else {
                throw UnsupportedOperationException(MapLocation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Reports the action name with both locations instead of the class name.
     */
    override fun toString(): String =
        "ActionNearbyDetailsFragmentToNearbyDirectionFragment(startLocation=$startLocation, endLocation=$endLocation)"
}

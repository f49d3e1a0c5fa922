/*
 * Navigation action from the famous-places screen to the famous-direction screen. It carries a
 * destination location and a place name. getArguments packs the location under end_location, as a
 * Parcelable or a Serializable depending on what MapLocation implements, and the name under
 * location_name. The receiving destination must read those same keys. Equality and hashing use
 * both fields, so two actions with equal arguments compare equal.
 */
package app.nav.args

import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation
import java.io.Serializable

class ActionFamousPlacesToDirection(
    val endLocation: MapLocation,
    val locationName: String,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_famousPlacesFragment_to_famousDirectionFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): android.os.Bundle {
            val result = android.os.Bundle()
            // The choice is made by reflection on MapLocation's class at runtime. Parcelable wins
            // if the class implements both.
            if (Parcelable::class.java.isAssignableFrom(MapLocation::class.java)) {
                result.putParcelable("end_location", this.endLocation as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(MapLocation::class.java)) {
                result.putSerializable("end_location", this.endLocation as Serializable)
            } else {
                // Thrown when MapLocation implements neither interface, so getArguments cannot
                // build a bundle.
                throw UnsupportedOperationException(
                    MapLocation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putString("location_name", this.locationName)
            return result
        }

    override fun toString(): String =
        "ActionFamousPlacesFragmentToFamousDirectionFragment(endLocation=$endLocation, locationName=$locationName)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes are compared exactly, so a subclass instance is never equal to this one.
        if (other?.javaClass != ActionFamousPlacesToDirection::class.java) return false

        other as ActionFamousPlacesToDirection

        if (endLocation != other.endLocation) return false
        if (locationName != other.locationName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = endLocation.hashCode()
        // Worked example: if endLocation hashes to 2 and locationName hashes to 5, the result is
        // 31 * 2 + 5 = 67.
        result = 31 * result + locationName.hashCode()
        return result
    }
}

/*
 * Describes one navigation action carrying a start and an end MapLocation: a fixed action id plus
 * a Bundle holding both under the keys start_location and end_location.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation
import java.io.Serializable

/**
 * As a data class, two instances are equal when both locations are equal.
 */
data class ActionNavigationFragmentToDirectionFragment(val startLocation: MapLocation,val endLocation: MapLocation) : NavDirections{

    override fun getActionId(): Int = R.id.action_navigationFragment_to_directionFragment

    // A fresh bundle is built on every access
    override fun getArguments(): Bundle
        = Bundle().apply {

        // The check tests the declared MapLocation class, not the runtime value, so Parcelable
        // wins whenever it applies and Serializable is tried only otherwise.
        if (Parcelable::class.java.isAssignableFrom(MapLocation::class.java)) {
            putParcelable("start_location", this@ActionNavigationFragmentToDirectionFragment.startLocation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MapLocation::class.java)) {
            putSerializable("start_location", this@ActionNavigationFragmentToDirectionFragment.startLocation as Serializable)
        } else {
            // This fails only when getArguments runs, not at construction.
            throw UnsupportedOperationException(MapLocation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The end location takes the same branch, so both keys hold the same kind of value.
        if (Parcelable::class.java.isAssignableFrom(MapLocation::class.java)) {
            putParcelable("end_location", this@ActionNavigationFragmentToDirectionFragment.endLocation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MapLocation::class.java)) {
            putSerializable("end_location", this@ActionNavigationFragmentToDirectionFragment.endLocation as Serializable)
        } else {
            throw UnsupportedOperationException(MapLocation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}

/*
 * Rebuilds the route screen's two locations. RouteDirections writes the same two keys.
 */
package nearby

import android.os.Bundle
import androidx.navigation.NavArgs
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation

/**
 * The user's and the place's locations, under the keys NearbyDetailsToDirectionAction writes.
 */
data class NearbyDirectionFragmentArgs(val startLocation: MapLocation, val endLocation: MapLocation) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NearbyDirectionFragmentArgs {
            // Set before the reads so the serialized MapLocation resolves against the app's
            // classes.
            bundle.classLoader = NearbyDirectionFragmentArgs::class.java.classLoader
            // The cast to MapLocation? turns a missing key into null and then an
            // IllegalArgumentException. A value of another type fails with ClassCastException
            // instead.
            return NearbyDirectionFragmentArgs(
                requireNotNull(bundle.getSerializable("start_location") as MapLocation?) { "Required argument \"start_location\" is missing" },
                requireNotNull(bundle.getSerializable("end_location") as MapLocation?) { "Required argument \"end_location\" is missing" }
            )
        }
    }
}

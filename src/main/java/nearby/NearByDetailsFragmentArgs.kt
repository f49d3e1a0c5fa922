/*
 * Reads back the details screen's arguments; the key strings here must match the ones the writer
 * uses.
 */
package nearby

import android.os.Bundle
import androidx.navigation.NavArgs
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyPlacesSubItem

/**
 * The chosen category's name and sub-item, under the keys NearbyPlacesToDetailsAction writes.
 */
data class NearByDetailsFragmentArgs(val nearbyName: String, val placeType: NearbyPlacesSubItem) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NearByDetailsFragmentArgs {
            // The class loader is set first so the parcelable NearbyPlacesSubItem can be
            // unmarshalled with the app's classes.
            bundle.classLoader = NearByDetailsFragmentArgs::class.java.classLoader
            // A missing key makes requireNotNull throw IllegalArgumentException naming that key.
            return NearByDetailsFragmentArgs(
                requireNotNull(bundle.getString("nearby_name")) { "Required argument \"nearby_name\" is missing" },
                requireNotNull(bundle.getParcelable("sub_nearby_item")) { "Required argument \"sub_nearby_item\" is missing" }
            )
        }
    }
}

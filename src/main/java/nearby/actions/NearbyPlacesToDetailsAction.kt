/*
 * Describes navigation from the nearby places screen to the nearby details screen, carrying the
 * place name and the chosen sub-item. getArguments always stores the name under "nearby_name",
 * then stores the item under "sub_nearby_item" as Parcelable or Serializable, depending on which
 * interface the NearbyPlacesSubItem class implements.
 */
package nearby.actions

import android.os.Bundle
import android.os.Parcelable
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyPlacesSubItem
import androidx.navigation.NavDirections
import java.io.Serializable

data class NearbyPlacesToDetailsAction(
    val nearbyName: String,
    val subNearbyItem: NearbyPlacesSubItem
) : NavDirections {

    override fun getActionId(): Int = R.id.action_nearbyPlacesFragment_to_nearbyDetailsFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("nearby_name", this.nearbyName)
            // Parcelable is tested first, so it wins when the class implements both, and the
            // receiving side must read the key with the matching Bundle getter.
            if (Parcelable::class.java.isAssignableFrom(NearbyPlacesSubItem::class.java)) {
                result.putParcelable("sub_nearby_item", this.subNearbyItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NearbyPlacesSubItem::class.java)) {
                result.putSerializable("sub_nearby_item", this.subNearbyItem as Serializable)
            } else {
                throw UnsupportedOperationException(NearbyPlacesSubItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionNearbyPlacesFragmentToNearbyDetailsFragment(nearbyName=$nearbyName, subNearbyItem=$subNearbyItem)"
}

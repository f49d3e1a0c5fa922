/*
 * Turns a tap on a nearby-place entry into navigation to the details screen, but only after three
 * checks pass in order: fine location permission, the GPS provider being enabled and internet
 * being available. The permission and GPS checks read state through the fragment's activity, and a
 * missing activity or any exception counts as a failure, with exceptions recorded under
 * "locationTag". A failed GPS or internet check shows a toast, while a missing permission returns
 * silently. On success the item's name and the item itself are wrapped in
 * NearbyPlacesToDetailsAction and passed to the fragment's navigateWithDirections.
 */
package nearby.actions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.update.AppUtils
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyPlacesSubItem
import com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces.NearbyPlacesFragment
import listeners.NearbyPlacesSelectionListener

/**
 * Listener class for handling item click events on nearby places.
 *
 * @param fragment The [NearbyPlacesFragment] instance where the listener is used.
 */
class NearbyPlacesClickListener(private val fragment: NearbyPlacesFragment):NearbyPlacesSelectionListener {

    override fun onItemClick(item: NearbyPlacesSubItem) {
        val hasFinePermission = try {
            fragment.activity?.let { activity ->
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            } ?: false
        } catch (e: Exception) {
            AppUtils.recordException("locationTag", e)
            false
        }

        if (hasFinePermission) {
            // Here the try sits inside let, so a null activity yields false without recording
            // anything.
            val isGpsEnabled = fragment.activity?.let { activity ->
                try {
                    (activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                        .isProviderEnabled(LocationManager.GPS_PROVIDER)
                } catch (e: Exception) {
                    AppUtils.recordException("locationTag", e)
                    false
                }
            } ?: false

            if (isGpsEnabled) {
                // Checked only after GPS passes, so a user who has GPS off and no connection sees
                // only the location toast.
                if (fragment.diComponent.networkConnectivity.isInternetAvailable()){
                    val nearbyName = item.itemName
                    val nearbyPlace = item

                    // Navigate to the NearbyDetailsFragment with the clicked nearby item details
                    fragment.navigateWithDirections(
                        R.id.nearbyPlacesFragment,
                        NearbyPlacesToDetailsAction(nearbyName, nearbyPlace)
                    )
                }else {
                    fragment.showToast("Please check internet connection!")
                }
            } else {
                fragment.showToast("Please Enable Location!")
            }
        }
    }
}

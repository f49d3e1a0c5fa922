package nearby.actions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.update.AppUtils
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces.NearByDetailsFragment
import listeners.NearbyPlacesItemListener

/**
 * Listener to respond to clicks on items in the list of nearby details in NearByDetailsFragment.
 *
 * @param fragment The NearByDetailsFragment instance where the listener is used.
 */
class NearbyDetailsClickListener(private val fragment: NearByDetailsFragment):NearbyPlacesItemListener {

    /**
     * Reads the item before any check, so a position outside currentList throws even when
     * permission or GPS would stop the click.
     */
    override fun onItemClick(position: Int) {

        // Retrieve the NearbyDetailItem from the adapter at the specified position
        val clickedItem = fragment.mAdapter.currentList[position]

        // A detached fragment (null activity) or a failing check counts as not granted; failures
        // are recorded under "locationTag".
        val hasFinePermission = try {
            fragment.activity?.let { activity ->
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            } ?: false
        } catch (e: Exception) {
            AppUtils.recordException("locationTag", e)
            false
        }

        // Without fine location permission the click is ignored and no message is shown.
        if (hasFinePermission) {
            // Only the GPS provider is checked; other location providers being on does not allow
            // navigation.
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
                // Extract locations from the clicked item
                val startLocation = clickedItem.currentLocation
                val endLocation = clickedItem.destinationLocation

                // Navigate to the NearbyDirectionFragment with details
                fragment.navigateWithDirections(
                    R.id.nearbyDetailsFragment,
                    NearbyDetailsToDirectionAction(startLocation, endLocation)
                )
            } else {
                // Show a message if GPS is not enabled
                fragment.showToast("Please Enable Location!")
            }
        }
    }
}

/*
 * Handles tool taps on the home screen by gating navigation on location access. A tap first checks
 * the fine-location permission, then checks whether the GPS provider is on. Only when both pass
 * does it navigate to the tapped section and advance the interstitial-ad counter shared with the
 * submenu listeners. A missing permission leads either to a settings dialog or to a runtime
 * request. GPS being off leads to a confirmation dialog that opens location settings. Neither path
 * navigates, so the user has to tap the tool again after fixing access.
 */
package app.home.tools

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.navigation.ActionOnlyNavDirections
import config.AppConfig
import app.listeners.ToolSelectionListener
import app.update.AppUtils
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeChildItem
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.dialogs.ConfirmationDialogKt
import com.valtetec.gps.map.navigation.locations.ui.fragments.home.HomeFragment

class HomeToolClickListener(private val fragment: HomeFragment) : ToolSelectionListener {

    /**
     * The item argument is not used. Only sectionTitle decides where navigation goes.
     */
    override fun onToolSelected(sectionTitle: String, item: HomeChildItem) {
        if (isPermissionGranted()) {
            if (isLocationTurnedOn()) {
                navigateToSection(sectionTitle)
                handleInterstitialAd()
            } else {
                // The confirmation lambda opens the system location-source settings screen.
                // Nothing here waits for that screen to return.
                ConfirmationDialogKt.show(fragment.activity) {
                    val intent = Intent(ACTION_LOCATION_SOURCE_SETTINGS)
                    fragment.startActivity(intent)
                }
            }
        } else {
            // A detached fragment has no activity, so this branch then does nothing.
            fragment.activity?.let {
                // The platform returns true here when the permission was asked for before and
                // denied. The user is then sent to this app's details page in settings instead of
                // being asked again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(it, FINE_LOCATION)) {
                    AlertDialog.Builder(it)
                        .setTitle("Permission Required")
                        .setMessage("You have to turn on location permission from settings")
                        .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton("Open settings") { _, _ ->
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", fragment.requireContext().packageName, null)
                            )
                            fragment.startActivity(intent)
                        }
                        .create()
                        .show()
                } else {
                    // The result goes to the activity's permission callback under request code 3.
                    // This listener does not see it.
                    ActivityCompat.requestPermissions(
                        it,
                        arrayOf(FINE_LOCATION),
                        FINE_LOC_REQUEST_CODE
                    )
                }
            }
        }
    }

    private fun isPermissionGranted(): Boolean {
        return try {
            // When the activity is null, let yields null, which is not PERMISSION_GRANTED, so the
            // result is false.
            fragment.activity?.let { ActivityCompat.checkSelfPermission(it, FINE_LOCATION) } == PackageManager.PERMISSION_GRANTED
        } catch (ex: Exception) {
            AppUtils.recordException("locationTag", ex)
            false
        }
    }

    /**
     * Only the GPS provider is checked, so a device using network location alone counts as off.
     */
    private fun isLocationTurnedOn(): Boolean {
        var gpsEnabled = false
        fragment.activity?.let {
            try {
                val locationManager = it.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (ex: Exception) {
                AppUtils.recordException("locationTag", ex)
            }
        }
        // Stays false when the fragment is detached or when the lookup throws.
        return gpsEnabled
    }

    private fun navigateToSection(sectionTitle: String) {
        // getStringOrEmpty returns empty strings while the fragment is detached. An empty
        // sectionTitle would then match the first branch.
        when (sectionTitle) {
            fragment.getStringOrEmpty(R.string.maps_and_navigation) -> {
                fragment.navigateWithDirections(
                    resId = R.id.homeFragment,
                    navDirectionsArgs = ActionOnlyNavDirections(R.id.action_homeFragment_to_mapsAndNavigation)
                )
            }

            fragment.getStringOrEmpty(R.string.travel_tools) -> {
                fragment.navigateWithDirections(
                    resId = R.id.homeFragment,
                    navDirectionsArgs = ActionOnlyNavDirections(R.id.action_homeFragment_to_travelToolsFragment),
                )
            }

            fragment.getStringOrEmpty(R.string.weather) -> {
                fragment.navigateWithDirections(
                    resId = R.id.homeFragment,
                    navDirectionsArgs = ActionOnlyNavDirections(R.id.action_homeFragment_to_weatherForecastFragment)
                )
            }

            fragment.getStringOrEmpty(R.string.recommended) -> {
                fragment.navigateWithDirections(
                    resId = R.id.homeFragment,
                    navDirectionsArgs = ActionOnlyNavDirections(R.id.action_homeFragment_to_recommendedFragment),
                )
            }
        }
    }

    private fun handleInterstitialAd()
    {
        // Premium users get showInterstitialAd each time, and the shared counter is left as it is.
        val isPurchased = fragment.diComponent.stateStore.isPremium()
        if (isPurchased) {
            (fragment.activity as MainActivity).showInterstitialAd()
        }
        else {
            // Say CLICK_LIMIT were 3, starting from 1: two taps raise the count to 3, and the
            // third loads the ad and resets it. That gives one ad load per three taps.
            if (AppConfig.adClickCount == AppConfig.adClickLimit) {
                AppConfig.adClickCount = 1
                // The premium flag is read once more before loadInterstitialAd is called on the
                // hosting MainActivity.
                if (!fragment.diComponent.stateStore.isPremium()) {
                    (fragment.activity as MainActivity).loadInterstitialAd()
                }
            } else {
                // The counter lives in AppConfig and is shared with the submenu listeners, so taps
                // on any screen move toward the same limit.
                AppConfig.adClickCount += 1
            }
        }
    }

    companion object {
        private const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        /**
         * Identifies the fine-location result in the activity's permission callback.
         */
        private const val FINE_LOC_REQUEST_CODE = 3
    }
}

/*
 * Reverse-geocodes a location fix for MyLocationFragment and shows the first address line in its
 * tvAddress view. It copies the fix into the fragment's shared location, clears isIdle and shows
 * the fragment's progress dialog. It then launches a main-thread coroutine that waits for a
 * Geocoder lookup on the IO dispatcher. When the lookup ends, whether it succeeded or threw, the
 * dialog is dismissed and isIdle is set back to true, which lets the fragment's back handlers
 * navigate again.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.mylocation

import android.location.Address
import android.location.Geocoder
import android.location.Location
import app.update.AppUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class CurrentLocationCallback(val fragment: MyLocationFragment) : (Location?) -> Unit {
    override fun invoke(it: Location?) {
        // A null fix leaves the fragment's location, dialog and address text unchanged.
        if (it != null) {
            fragment.location.latitude = it.latitude
            fragment.location.longitude = it.longitude
            val mapLocation = fragment.location
            var addresses: List<Address> = ArrayList()
            // This is cleared before the dialog is shown, so the back handlers stop navigating
            // before the lookup is even scheduled.
            fragment.isIdle = false
            fragment.activity?.runOnUiThread { fragment.progressDialog?.show() }
            val geocoderActivity = fragment.activity
            if (geocoderActivity != null) {
                CoroutineScope(Dispatchers.Main + fragment.exceptionHandler).launch {
                    try {
                        // Reverse geocoding runs off the main thread
                        async(Dispatchers.IO + fragment.exceptionHandler) {
                            val geocoder = Geocoder(geocoderActivity, Locale.getDefault())
                            // At most one result is requested, so only index 0 is read below. The
                            // lookup writes to the outer addresses list, which stays empty if
                            // nothing matches.
                            addresses = geocoder.getFromLocation(
                                mapLocation.latitude,
                                mapLocation.longitude,
                                1
                            ) as List<Address>
                        }.await()
                    } finally {
                        // Also when the lookup fails, so the screen can be left again.
                        fragment.activity?.runOnUiThread { fragment.progressDialog?.dismiss() }
                        fragment.isIdle = true
                    }
                    try {
                        // An empty result leaves whatever address text was shown before.
                        if (addresses.isNotEmpty()) {
                            addresses[0].getAddressLine(0)?.let { addressLine ->
                                fragment.activity?.runOnUiThread {
                                    fragment.binding.tvAddress.text = addressLine
                                }
                            } ?: run {
                                fragment.binding.tvAddress.text = "Unknown Place"
                            }
                        }
                    } catch (e: Exception) {
                        // This catch covers only the view update. An exception from the lookup
                        // itself passes through await, runs the finally above and goes to
                        // exceptionHandler.
                        AppUtils.recordException(fragment.logTag, e)
                    }
                }
            }
        }
    }
}

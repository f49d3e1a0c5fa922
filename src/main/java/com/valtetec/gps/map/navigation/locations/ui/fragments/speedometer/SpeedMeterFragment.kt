/*
 * Shows the device's live speed on a gauge and a text field, fed by fused location updates, with a
 * native ad on the same screen. onViewReady builds the location client and a high-accuracy
 * request, then checks that GPS or network location is on and prompts the user if not. onResume
 * checks device settings against that request and, once a location permission is granted, starts
 * updates to LocationUpdateCallback on the main looper. onPause and onDestroy remove that same
 * callback, and isTracking decides whether incoming fixes move the gauge.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.speedometer

import ui.adapters.EmptyAdListener
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.github.anastr.speedviewlib.components.indicators.ImageIndicator
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.NativeType
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import com.mapbox.mapboxsdk.Mapbox
import config.AppConfig
import app.ui.binding.AlarmBinding
import dialogs.GpsDialogCancelListener
import dialogs.GpsDialogOkListener
import app.update.AppUtils
import java.text.DecimalFormat
import java.util.ArrayList

class SpeedMeterFragment :
    BaseFragment<AlarmBinding>(R.layout.fragment_speedo_meter) {

    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Built once in onViewReady and reused by onResume, both for the settings check and for the
     * update request itself.
     */
    private var locationRequest: LocationRequest? = null
    private var lastLocation: Location? = null
    /**
     * Set true in onViewReady when a provider is on and again when the settings check succeeds;
     * nothing in this class sets it back to false.
     */
    private var isTracking = false
    /**
     * Highest speed seen so far, in km/h; for example, readings of 12.2 then 8.0 leave it at 12.2.
     */
    private var maxSpeed: Double = 0.0

    override fun onDestroy() {
        super.onDestroy()
        try {
            fusedLocationClient?.removeLocationUpdates(locationCallback)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops updates whenever the screen leaves the foreground; onResume requests them again, so
     * updates run only while the screen is resumed.
     */
    override fun onPause() {
        super.onPause()
        try {
            fusedLocationClient?.removeLocationUpdates(locationCallback)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    inner class LocationUpdateCallback : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // One result can batch several fixes; only the newest, the last in the list, is used.
            val locations = locationResult.locations
            if (locations.size > 0) {
                val location = locations[locations.size - 1]
                if (location != null) {
                    // On the first fix after a reset the previous location becomes the current
                    // one, so the distance below comes out as zero.
                    if (lastLocation == null) {
                        lastLocation = location
                    }
                    if (isTracking) {
                        val speed = location.speed * 3.6f
                        val distance = lastLocation!!.distanceTo(location)
                        // Location.speed is in m/s and is shown in km/h, the list's first unit,
                        // e.g. 3.4 m/s shows as "12.2". Zero or negative speed drops the needle to
                        // 0 with tremble off.
                        if (speed > 0) {
                            binding.speedometer.setWithTremble(true)
                            binding.speedometer.setSpeedAt(speed)
                            binding.speedTextView.text= DecimalFormat("#.#").format(speed.toDouble())
                        } else {
                            binding.speedometer.setWithTremble(false)
                            binding.speedometer.setSpeedAt(0f)
                            binding.speedTextView.text="0"
                        }

                        // The Float speed is compared against the Double maximum and widened when
                        // stored.
                        if (maxSpeed < speed) {
                            maxSpeed = speed.toDouble()
                        }
                    }
                    // The previous fix is updated even while not tracking, so it always holds the
                    // latest location received.
                    lastLocation = location
                }
            }
        }


    }

    /**
     * Created once with the fragment, so the remove calls in onPause and onDestroy pass the same
     * object that onResume registered.
     */
    private val locationCallback: LocationUpdateCallback = LocationUpdateCallback()

    override fun onViewReady() {
        // The alarm flag defaults to on when the preference has never been saved.
        binding.setAlarmEnabled(diComponent.stateStore.sharedPreferences.getBoolean("alarm_enable", true))

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Only configures the request; no updates start until onResume registers the callback.
        locationRequest = LocationRequest.create()
        locationRequest?.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest?.setInterval(500)
        locationRequest?.setFastestInterval(1000)

        val list = ArrayList<String>()
        list.add("km/h")
        list.add("m/h")
        list.add("m/s")
        list.add("knots")

        var isGPSEnabled = false


        val locationManager: LocationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
      
        // Either the GPS or the network provider counts as location being on.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER,
            )
        ) {
            isGPSEnabled = true
        }

        if (!isGPSEnabled) {
            try
            {
                // The dialog can't be dismissed by tapping outside it, so one of its two buttons
                // must be used. If showing it throws, the error is ignored and the toast below
                // still appears.
                val builder = AlertDialog.Builder(requireContext())
                builder.setMessage("Please Enable GPS to get the location")
                    .setCancelable(false)
                    .setPositiveButton("Ok", GpsDialogOkListener(this))
                    .setNegativeButton("Cancel", GpsDialogCancelListener())
                builder.create().show()
            } catch (e: java.lang.Exception) {

            }
            showToast("Please enable location first.")


        }
        if (isGPSEnabled) {

            isTracking = true
            // Clearing the previous fix makes the next callback start from a fresh location rather
            // than a stale one.
            lastLocation = null

        }

    }

    override fun onFirstViewCreated() {
        if (isAdded) {
            // Requested only while the fragment is attached, passing the speedometer ad switch,
            // premium status and connectivity to the loader.
            diComponent.admobNativeAds.loadNativeAd(
                activity = activity,
                adContainer = binding.container,
                defaultAdId = getStringOrEmpty(R.string.admob_native_all_ids),
                adSwitch = AppConfig.nativeSpeedoMeter,
                isPremium = diComponent.stateStore.isPremium(),
                canRequestAds = diComponent.networkConnectivity.isInternetAvailable(),
                nativeType = NativeType.FIX,
                listener = EmptyAdListener()
            )
        }
        // Needle drawable as the speedometer indicator
        binding.speedometer.setIndicator(
            ImageIndicator(
                Mapbox.getApplicationContext(),
                resources.getDrawable(R.drawable.ic_needle_indicator, null)
            )
        )


        AppUtils.postFirebaseEvent("SPEEDOMETER_SCREEN")
    }

    /**
     * Up navigation takes the same path as back and pops this screen.
     */
    override fun navigateUp() {
        onBackPressed()

    }

    override fun onBackPressed() {
        popBackTo(R.id.speedoMeterFragment)
    }

    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        // Runs only while attached to an activity; it needs locationRequest from onViewReady,
        // otherwise the !! below throws.
        activity?.let { fragmentActivity ->
            val mLocationRequestList = ArrayList<LocationRequest>()
            mLocationRequestList.add(locationRequest!!)
            val client = LocationServices.getSettingsClient(fragmentActivity)
            val builder = LocationSettingsRequest.Builder().addAllLocationRequests(mLocationRequestList)
            // Asks the settings client whether the device's current location settings satisfy the
            // request.
            val task = client.checkLocationSettings(builder.build())
            task.addOnSuccessListener(fragmentActivity) {
                try {
                    if (locationCallback != null) {
                        // Location is on now, also when it was turned on after the screen opened.
                        isTracking = true
                        // Updates are requested only if fine or coarse permission is already
                        // granted; without either, the gauge stays still, because no permission
                        // prompt is made here.
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // Callbacks are delivered on the main looper, so the callback can
                            // update views directly.
                            fusedLocationClient!!.requestLocationUpdates(
                                locationRequest!!,
                                locationCallback,
                                Looper.getMainLooper()
                            )
                        }
                    }
                } catch (e: SecurityException) {
                }
            }
            task.addOnFailureListener(fragmentActivity) {
                try {
                    // Only a resolvable failure can prompt the user to change settings; any other
                    // failure fails the cast and is only logged. The outcome returns to the
                    // activity under request code 4399.
                    val rae = it as ResolvableApiException
                    rae.startResolutionForResult(
                        fragmentActivity,
                        4399
                    )
                } catch (sie: java.lang.Exception) {
                    sie.printStackTrace()
                }
            }
        }
    }
}

package com.valtetec.gps.map.navigation.locations.ui.fragments.satelliteview

import android.location.Location
import android.util.Log
import satelliteview.SatelliteAdListener
import satelliteview.SatelliteStyleLoadedListener
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.CollapsiblePositionType
import com.valtetec.gps.map.navigation.locations.helpers.observers.SingleLiveEvent
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import managers.AdBannerManager
import config.AppConfig
import app.ui.binding.AbstractSatelliteViewBinding
import listeners.AdNavigationListener
import app.update.AppUtils

/**
 * Full-screen satellite map with a banner ad. Back and up presses both go through leaveScreen so
 * the exit logic runs once.
 */
class SatelliteViewFragment : BaseFragment<AbstractSatelliteViewBinding>(R.layout.fragment_satellite_view),
    OnMapReadyCallback, AdNavigationListener {
    /**
     * Assigned only in onMapReady. Calling moveCameraTo before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var map: MapboxMap
    /**
     * Guard so the body of leaveScreen runs only once. It is cleared again only if that body
     * throws.
     */
    var isNavigating = false
    /**
     * Chooses the exit path in leaveScreen: if true, tear down the banner; if false, pop back.
     */
    var adsShown = false
    /**
     * Created on first access, which is the loadBannerAd call in onFirstViewCreated.
     */
    private val admobBannerAds by lazy { AdBannerManager() }
    private val tag = "TrafficFinderTag"

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback?.remove()
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        this.map = mapboxMap

        mapboxMap.setStyle(
            "mapbox://styles/mapbox/satellite-v9",
            SatelliteStyleLoadedListener(
                this@SatelliteViewFragment
            )
        )
    }

    override fun onViewReady() {
    }

    override fun onFirstViewCreated() {
        // onMapReady is called back later, so map is not set when this line returns.
        binding.mapView.getMapAsync(this@SatelliteViewFragment)
        if (isAdded) {
            Log.d("AdsInformation", "Banner Ad Calling")

            // Get position details
            val position = when (AppConfig.bannerSatelliteView) {
                // Only the value 1 gives a bottom collapsible banner; every other value maps to
                // NONE.
                1 -> CollapsiblePositionType.BOTTOM
                else -> CollapsiblePositionType.NONE
            }

            // Call the banner method with appropriate parameters
            admobBannerAds.loadBannerAd(
                activity = activity,
                container = binding.adsPlaceHolder,
                adId = getStringOrEmpty(R.string.admob_banner_all_ids),
                adPosition = AppConfig.bannerSatelliteView,
                isPremium = diComponent.stateStore.isPremium(),
                canRequestAds = diComponent.networkConnectivity.isInternetAvailable(),
                position = position,
                adListener = SatelliteAdListener(this)
            )
        }
        // Leave this screen (pop it) when the navigate event fires
        navigateEvent.observe(viewLifecycleOwner) { navigate ->
            if (navigate) {
                // Only a true event pops back; a false one is ignored.
                popBackTo(R.id.satelliteViewFragment)
            }
        }
        AppUtils.postFirebaseEvent("SATELLITE_VIEW_SCREEN")
    }


    /**
     * A property initializer runs at construction, so this exists before onFirstViewCreated
     * observes it.
     */
    val navigateEvent = SingleLiveEvent<Boolean>()

    override fun onAdLoaded() {

    }

    /**
     * Once-only exit handler. popBackTo is reached here only when adsShown is false.
     */
    fun leaveScreen() {
        try {
            if (isNavigating.not()) {
                isNavigating = true

                if (adsShown) {  // Only destroy the ad if it has been created
                    admobBannerAds.destroyBanner()  // Destroy the ad
                    binding.adsPlaceHolder.removeAllViews()  // Clear the ad container on banner ad destruction
                } else {
                    // If no ad was shown, just handle navigation
                    popBackTo(R.id.satelliteViewFragment)
                }
            }
        } catch (e: Exception) {
            // Clearing the guard lets a later back or up press try again after a failure.
            isNavigating = false
        }
    }

    override fun navigateUp() {
        leaveScreen()
    }

    override fun onBackPressed() {
        leaveScreen()


    }

    /**
     * Requires onMapReady to have run. Zoom 13 with bearing 0 and tilt 0 gives a flat, north-up
     * view, animated over 1000 ms.
     */
    fun moveCameraTo(location: Location) {
        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(location.latitude, location.longitude))  // Coordinates
            .zoom(13.0)               // Zoom level
            .bearing(0.0)             // Bearing (rotation)
            .tilt(0.0)                // Tilt (3D effect)
            .build()

        // Move the camera with animation for a smooth transition
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000)  // 1000ms duration
    }
}

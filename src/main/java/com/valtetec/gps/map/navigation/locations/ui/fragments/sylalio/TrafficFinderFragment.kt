/*
 * Shows a map in a traffic style with day and night style buttons, a banner ad and back handling.
 * The map is requested when the view is first created and stored in map by onMapReady, so the
 * style buttons and moveCameraTo need it to have arrived. Back presses and navigate up both go
 * through closeFinder. navigateEvent, observed here, pops back when it sends true.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.sylalio

import android.location.Location
import android.util.Log
import android.view.View
import app.ui.binding.TrafficFinderBindingBase
import app.update.AppUtils
import listeners.AdNavigationListener
import config.AppConfig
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
import extensions.setSafeOnClickListener
import sylalio.TrafficAdListener
import sylalio.TrafficStyleLoadedListener

class TrafficFinderFragment :
    BaseFragment<TrafficFinderBindingBase>(R.layout.fragment_traffic_finder),
    OnMapReadyCallback,
    AdNavigationListener {

    private val admobBannerAds by lazy { AdBannerManager() }
    private val tag = "TrafficFinderTag"
    /**
     * Read in closeFinder to choose between tearing down the banner and popping back directly.
     */
    var hasBannerAd = false
    /**
     * Makes closeFinder act only once; it is reset only when closeFinder throws.
     */
    var isNavigating = false
    val navigateEvent = SingleLiveEvent<Boolean>()
    /**
     * Assigned in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var map: MapboxMap


    override fun onViewReady() {}

    override fun onFirstViewCreated() {
        binding.mapView.getMapAsync(this)

        val adPosition = CollapsiblePositionType.NONE
        if (isAdded) {
            Log.d("AdsInformation", "Banner Ad Calling")
            // A banner setting of 1 gives a bottom collapsible banner; any other value, such as 0
            // or 2, keeps NONE.
            val collapsiblePosition =
                if (AppConfig.bannerTrafficFinder == 1) CollapsiblePositionType.BOTTOM else adPosition
            admobBannerAds.loadBannerAd(
                activity,
                binding.adsPlaceHolder,
                getStringOrEmpty(R.string.admob_banner_all_ids),
                AppConfig.bannerTrafficFinder,
                diComponent.stateStore.isPremium(),
                diComponent.networkConnectivity.isInternetAvailable(),
                collapsiblePosition,
                TrafficAdListener(this)
            )
        }

        // Only a true event pops back; false is ignored.
        navigateEvent.observe(viewLifecycleOwner) {
            if (it) {
                popBackTo(R.id.trafficFinderFragment)
            }
        }

        binding.btnTrafficDay.setSafeOnClickListener {
            map.setStyle("mapbox://styles/mapbox/traffic-day-v2")
        }

        binding.btnTrafficNight.setSafeOnClickListener {
            map.setStyle("mapbox://styles/mapbox/traffic-night-v2")
        }

        AppUtils.postFirebaseEvent("TRAFFIC_FINDER_SCREEN")
    }

    fun closeFinder() {
        try {
            if (!isNavigating) {
                isNavigating = true
                // With a banner, this method only destroys the ad and empties its holder; it does
                // not pop back.
                if (hasBannerAd) {
                    admobBannerAds.destroyBanner()
                    binding.adsPlaceHolder.removeAllViews()
                } else {
                    popBackTo(R.id.trafficFinderFragment)
                }
            }
        } catch (e: Exception) {
            // Clearing the flag lets a later back press try again after a failure.
            isNavigating = false
        }
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        map = mapboxMap
        binding.mapControlContainer.visibility = View.VISIBLE
        // The day traffic style is the default until a style button is pressed.
        mapboxMap.setStyle("mapbox://styles/mapbox/traffic-day-v2", TrafficStyleLoadedListener(this))
    }

    fun moveCameraTo(location: Location) {
        // Centres on the location at zoom 13, facing north with no tilt, animated over 1000 ms.
        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(location.latitude, location.longitude))
            .zoom(13.0)
            .bearing(0.0)
            .tilt(0.0)
            .build()

        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(cameraPosition),
            1000
        )
    }

    override fun onAdLoaded() {

    }

    override fun navigateUp() {
        closeFinder()
    }

    override fun onBackPressed() {
        closeFinder()
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback?.remove()
    }

}

/*
 * Shows a Mapbox map with style-switching controls. onFirstViewCreated requests the map
 * asynchronously, and onMapReady stores it, reveals the controls and loads the streets style with
 * a LocationStyleListener built from this fragment. The style buttons and moveCameraToLocation all
 * use the stored map, so they work only after onMapReady has run.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.mylocation

import android.location.Location
import android.view.View
import app.mylocation.LocationStyleListener
import app.ui.binding.MapControlsBaseBinding
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import extensions.setSafeOnClickListener
import listeners.LocationFragmentListener

class CurrentLocationFragment :
    BaseFragment<MapControlsBaseBinding>(R.layout.fragment_current_location),
    OnMapReadyCallback, LocationFragmentListener {
    /**
     * Set only in onMapReady, so any use before the map is ready throws
     * UninitializedPropertyAccessException.
     */
    lateinit var map: MapboxMap

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val TAG = "CurrentLocationTag"

    override fun onMapReady(mapboxMap: MapboxMap) {
        this.map = mapboxMap
        // The controls stay hidden until a map exists for their click handlers to use.
        binding!!.mapControlContainer.visibility = View.VISIBLE
        mapboxMap.setStyle(Style.Builder().fromUri("mapbox://styles/mapbox/streets-v11"),
            LocationStyleListener(this@CurrentLocationFragment)
        )
    }

    override fun onFirstViewCreated() {
        binding!!.mapView.getMapAsync(this)
        binding!!.apply {
            normalMapButton.setSafeOnClickListener {
                // Unlike the first style load in onMapReady, the button style changes pass no
                // LocationStyleListener.
                map.setStyle("mapbox://styles/mapbox/streets-v11")
            }
            satelliteButton.setSafeOnClickListener {
                map.setStyle("mapbox://styles/mapbox/satellite-v9")
            }
            trafficButton.setSafeOnClickListener {
                map.setStyle("mapbox://styles/mapbox/traffic-day-v2")
            }

        }
    }

    override fun onBackPressed() = popBackTo(R.id.currentLocationFragment)

    override fun navigateUp() = popBackTo(R.id.currentLocationFragment)

    override fun onDetached() {}

    /**
     * Centers the map on the fix at zoom 15, with bearing and tilt reset to 0 for a north-up flat
     * view, animated over 1000 ms.
     */
    fun moveCameraToLocation(location: Location) {
        val position = CameraPosition.Builder()
            .target(LatLng(location.latitude, location.longitude))
            .zoom(15.0)
            .bearing(0.0)
            .tilt(0.0)
            .build()
        map.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000)
    }

    override fun onViewReady() {}
}

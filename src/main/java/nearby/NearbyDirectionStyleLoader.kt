/*
 * Style callback for the nearby route screen; both points come from the fragment's args.
 */
package nearby

import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.Style
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces.NearbyDirectionFragment

/**
 * Marks the user's location and the chosen place, and fits the camera around both.
 */
class NearbyDirectionStyleLoader(private val fragment: NearbyDirectionFragment) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        // Without a map the callback does nothing.
        val map = fragment.mapboxMap ?: return
        val icon = IconFactory.getInstance(fragment.requireContext()).fromResource(R.drawable.ic_red_marker)
        // Start comes first and end second, and both get the same red marker icon.
        val points = listOf(fragment.args.startLocation, fragment.args.endLocation).map { LatLng(it.latitude, it.longitude) }
        points.forEach { map.addMarker(MarkerOptions().position(it).icon(icon)) }
        // The padding is 100 left, 200 top, 100 right and 200 bottom, and the camera eases into
        // the bounds over 1000 ms.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.Builder().includes(points).build(), 100, 200, 100, 200), 1000)
    }
}

/*
 * Drives the map screens reached from MainActivity: the My Location address card, the full
 * current-location map, the satellite view and the traffic finder. open launches the activity and
 * feeds both location managers through locate. It then follows the given navigation actions in
 * order and lets the main looper run. Tests act on the shown fragment's views and check the
 * clipboard, toasts, shared intents, Mapbox style URIs, camera positions and the navigation
 * destination. The satellite and traffic tests call the screens' ad listeners directly, to check
 * that back waits for a shown banner ad to be dismissed.
 */
package com.valtetec.gps.map.navigation.locations.maps

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import com.mapbox.mapboxsdk.geometry.LatLng
import com.valtetec.gps.map.navigation.locations.AppTest
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.waitUntil
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.mylocation.CurrentLocationFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.mylocation.MyLocationFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.satelliteview.SatelliteViewFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.sylalio.TrafficFinderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import satelliteview.SatelliteAdListener
import sylalio.TrafficAdListener

@RunWith(RobolectricTestRunner::class)
class MapScreensTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The one user position: the tests expect cameras to centre on it and the shared pin to carry
     * its coordinates.
     */
    private val user = LatLng(48.2085, 16.3721)
    /** The address of the geocoder stand-in's entry nearest the user (src/test/resources/geocoder-places.json). */
    private val street = "Stephansplatz 1, Vienna"

    /** Feeds the location managers the screens ask (their activity's and the application's). */
    private fun locate(activity: MainActivity, permission: Boolean = true, gps: Boolean = true, fix: Boolean = true) {
        // The grant is made on the application and never revoked here, so passing false only
        // leaves earlier grants in place, which for a fresh test means none.
        if (permission) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        for (context in listOf(activity, activity.applicationContext)) {
            val locationManager = shadowOf(context.getSystemService(LocationManager::class.java))
            locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
            // The last known GPS fix is stamped with the current time rather than left at 0.
            if (fix) locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                latitude = user.latitude; longitude = user.longitude; time = System.currentTimeMillis()
            })
        }
    }

    private fun open(vararg actions: Int, permission: Boolean = true, fix: Boolean = true): MainActivity {
        // Location is fed only after launch, because the location managers are looked up from the
        // started activity and its application.
        val activity = launch(MainActivity::class.java).also { idle(1) }
        locate(activity, permission, fix = fix)
        actions.forEach { nav(activity).navigate(it) }
        idle(2)
        return activity
    }

    private fun openMyLocation(permission: Boolean = true, fix: Boolean = true) =
        open(R.id.action_homeFragment_to_travelToolsFragment, R.id.action_travelToolsFragment_to_myLocationFragment, permission = permission, fix = fix)

    private fun sharedText(activity: MainActivity) =
        shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)

    private fun back(activity: MainActivity) = activity.onBackPressedDispatcher.onBackPressed().also { idle() }

    @Test
    fun myLocationShowsTheAddressCopiesSharesAndOpensTheMap() {
        val activity = openMyLocation()
        val screen = shown(activity) as MyLocationFragment
        // The test polls for the address, because it is not yet set when the screen first shows.
        waitUntil { screen.binding.tvAddress.text.toString() == street }
        screen.binding.btnCopy.performClick()
        assertEquals(street, activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.address_copied), ShadowToast.getTextOfLatestToast())
        screen.binding.btnShareAddress.performClick()
        assertEquals(street, sharedText(activity))
        screen.binding.btnSharePin.performClick()
        // The pin text begins with a space and carries the user's latitude and longitude,
        // 48.2085,16.3721, as a maps query.
        assertEquals(" http://maps.google.com/maps?q=48.2085,16.3721&iwloc=A", sharedText(activity))
        screen.binding.btnSeeMap.performClick()
        idle()
        assertEquals(R.id.currentLocationFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun myLocationWithoutNetworkAsksToConnect() {
        // A null active network reads as having no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val screen = shown(openMyLocation()) as MyLocationFragment
        assertEquals("Please Connect to internet!", ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.please_wait), screen.binding.tvAddress.text.toString())
    }

    @Test
    fun myLocationWhenTheGeocoderFailsClosesTheDialogAndLetsTheUserLeave() {
        // setProperty returns the earlier value, and the finally block restores it so later tests
        // use the normal places file.
        val places = System.setProperty("geocoder.places", "missing-places.json")
        try {
            val activity = openMyLocation()
            val screen = shown(activity) as MyLocationFragment
            waitUntil { screen.isIdle }
            // After the failed lookup the progress dialog is closed, and back leaves for travel
            // tools.
            assertFalse(screen.progressDialog!!.isShowing)
            back(activity)
            assertEquals(R.id.travelToolsFragment, nav(activity).currentDestination?.id)
        } finally {
            System.setProperty("geocoder.places", places)
        }
    }

    @Test
    fun myLocationWithoutFixPermissionOrGpsStaysPut() {
        // Neither permission nor a last fix is given, so the address stays at please_wait and the
        // first tap meets the no-permission case.
        val activity = openMyLocation(permission = false, fix = false)
        val screen = shown(activity) as MyLocationFragment
        assertEquals(app.getString(R.string.please_wait), screen.binding.tvAddress.text.toString())
        screen.binding.btnSeeMap.performClick()
        // Grants permission but turns GPS off, still without a fix, so the second tap meets the
        // GPS-off case.
        locate(activity, gps = false, fix = false)
        screen.binding.btnSeeMap.performClick()
        idle()
        assertEquals(R.id.myLocationFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun currentLocationCentresOnTheUserSwitchesStylesAndLeaves() {
        val activity = openMyLocation()
        (shown(activity) as MyLocationFragment).binding.btnSeeMap.performClick()
        idle(2)
        val screen = shown(activity) as CurrentLocationFragment
        assertTrue(screen.map.locationComponent.isLocationComponentEnabled)
        assertEquals(user, screen.map.cameraPosition.target)
        assertEquals(15.0, screen.map.cameraPosition.zoom, 0.0)
        // Each style button loads another Mapbox style; idle lets it load before its URI is read.
        screen.binding.satelliteButton.performClick().also { idle() }
        assertEquals("mapbox://styles/mapbox/satellite-v9", screen.map.style!!.uri)
        screen.binding.trafficButton.performClick().also { idle() }
        assertEquals("mapbox://styles/mapbox/traffic-day-v2", screen.map.style!!.uri)
        screen.binding.normalMapButton.performClick().also { idle() }
        assertEquals("mapbox://styles/mapbox/streets-v11", screen.map.style!!.uri)
        back(activity)
        assertEquals(R.id.myLocationFragment, nav(activity).currentDestination?.id)
        (shown(activity) as MyLocationFragment).binding.btnSeeMap.performClick()
        idle(2)
        // The toolbar's home (up) item also leaves the map for My Location.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        idle()
        assertEquals(R.id.myLocationFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun satelliteViewCentresOnTheUserAndBackLeavesWithOrWithoutABanner() {
        val activity = open(R.id.action_homeFragment_to_mapsAndNavigation, R.id.action_mapsAndNavigation_to_satelliteViewFragment)
        var screen = shown(activity) as SatelliteViewFragment
        assertEquals("mapbox://styles/mapbox/satellite-v9", screen.map.style!!.uri)
        assertEquals(user, screen.map.cameraPosition.target)
        // The satellite view opens on the user at zoom 13, below the 15 of the current-location
        // map.
        assertEquals(13.0, screen.map.cameraPosition.zoom, 0.0)
        back(activity)
        assertEquals(R.id.mapsAndNavigation, nav(activity).currentDestination?.id)

        // Reopened through the same action, so the ad-listener path starts from a fresh screen.
        nav(activity).navigate(R.id.action_mapsAndNavigation_to_satelliteViewFragment)
        idle(2)
        screen = shown(activity) as SatelliteViewFragment
        // With a banner reported as shown, back stays on this screen until the listener hears that
        // the ad was dismissed; only then does it pop to maps and navigation.
        SatelliteAdListener(screen).onAdShown()
        back(activity)
        assertEquals(R.id.satelliteViewFragment, nav(activity).currentDestination?.id)
        SatelliteAdListener(screen).onAdDismissed()
        idle()
        assertEquals(R.id.mapsAndNavigation, nav(activity).currentDestination?.id)
    }

    @Test
    fun trafficFinderShowsDayAndNightTrafficAtTheUser() {
        val activity = open(R.id.action_homeFragment_to_mapsAndNavigation, R.id.action_mapsAndNavigation_to_trafficFinderFragment)
        val screen = shown(activity) as TrafficFinderFragment
        assertEquals("mapbox://styles/mapbox/traffic-day-v2", screen.map.style!!.uri)
        assertEquals(user, screen.map.cameraPosition.target)
        assertEquals(13.0, screen.map.cameraPosition.zoom, 0.0)
        screen.binding.btnTrafficNight.performClick().also { idle() }
        assertEquals("mapbox://styles/mapbox/traffic-night-v2", screen.map.style!!.uri)
        screen.binding.btnTrafficDay.performClick().also { idle() }
        assertEquals("mapbox://styles/mapbox/traffic-day-v2", screen.map.style!!.uri)
        TrafficAdListener(screen).onAdShown()
        // onAdShown marks a banner as shown, and back then holds until onAdDismissed, as on the
        // satellite screen.
        assertTrue(screen.hasBannerAd)
        back(activity)
        assertEquals(R.id.trafficFinderFragment, nav(activity).currentDestination?.id)
        TrafficAdListener(screen).onAdDismissed()
        idle()
        assertEquals(R.id.mapsAndNavigation, nav(activity).currentDestination?.id)
    }
}

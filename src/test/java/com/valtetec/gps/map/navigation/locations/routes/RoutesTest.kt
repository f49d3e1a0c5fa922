/*
 * Runs MainActivity's route screens under Robolectric against a local directions server: address
 * search, the route preview, an over-long route, a request that never answers, spoken
 * destinations, the route finder, and the routing, camera and lane helpers on a served route.
 * setUp starts the server, points the mapbox.directions.baseUrl property at it, grants fine
 * location, clears NavigationLauncher.lastStarted, launches the activity and plants a fix at here
 * on both the application's and the activity's LocationManager. Each test opens a destination with
 * open or preview, then polls with waitUntil for the asynchronous result before asserting.
 * stopServer shuts the server down after every test.
 */
package com.valtetec.gps.map.navigation.locations.routes

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.navigation.camera.CameraPositionCalculator
import app.navigation.camera.CameraTrackingListener
import com.mapbox.api.directions.v5.models.BannerComponents
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.LegAnnotation
import com.mapbox.api.directions.v5.models.RouteLeg
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncher
import com.mapbox.services.android.navigation.ui.v5.camera.NavigationCamera
import com.mapbox.services.android.navigation.v5.navigation.camera.RouteInformation
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress
import com.sun.net.httpserver.HttpServer
import com.valtetec.gps.map.navigation.locations.AppTest
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.waitUntil
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.navigation.NavigationFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.routedirections.DirectionFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.routefinder.RouteDirectionFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.routefinder.RouteFinderFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.voicenav.VoiceNavigationFragment
import obvetec.ObveTecAdapter
import obvetec.ObveTecViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import routing.RouteArrowLayers
import routing.RouteController
import routing.RouteFeatureBuilder
import routing.RouteMapClickListener
import stubserver.DirectionsServer
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class RoutesTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private lateinit var activity: MainActivity
    /**
     * Start point of every route in these tests; setUp feeds it as the GPS fix, and the tests
     * expect it back as start_location and as the first maneuver of a served route.
     */
    private val here = MapLocation(48.21, 16.36)

    @Before
    fun setUp() {
        // The property below is built from the server's bound address, so it follows whatever port
        // the server actually got.
        server = DirectionsServer.start(0)
        System.setProperty("mapbox.directions.baseUrl", "http://127.0.0.1:${server.address.port}")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The field is static and shared across tests, so it is cleared before each one; otherwise
        // a route started by an earlier test could satisfy the lastStarted checks made after a
        // start button click.
        NavigationLauncher.lastStarted = null
        activity = launch(MainActivity::class.java)
        // The fix goes to the LocationManager of both the application and the activity, so a
        // lookup through either context finds a last known GPS location.
        for (context in listOf(app, activity)) {
            shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
                Location(LocationManager.GPS_PROVIDER).apply { latitude = here.latitude; longitude = here.longitude; time = System.currentTimeMillis() })
        }
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * A getter, so each use asks for the NavController again rather than keeping one.
     */
    private val nav: NavController
        get() = nav(activity)

    /**
     * The cast is unchecked because T is erased; a wrong type argument fails with
     * ClassCastException only where the caller uses the result as that type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> screen(): T = shown(activity) as T

    /** Runs the main looper (and waits for the servers and background threads) until done holds. */
    private fun <T : Fragment> open(destination: Int, args: Bundle? = null): T {
        nav.navigate(destination, args)
        // One idle lets the navigation settle before screen() reads the shown fragment. Work the
        // new screen starts in the background is not awaited here, so callers follow with
        // waitUntil.
        idle()
        return screen()
    }

    private fun RecyclerView.tap(position: Int) {
        // Gives the list exact bounds of 720 by 1200 px (360dp at xhdpi's factor of 2 is 720 px)
        // and lays it out, so visible rows get bound view holders. Without a layout,
        // findViewHolderForAdapterPosition returns null and the !! below throws.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1200)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Opens the preview without waiting for the route, which the failing-request test needs
     * because its route never arrives; start_location is always here.
     */
    private fun preview(to: MapLocation) =
        open<DirectionFragment>(R.id.directionFragment, bundleOf("start_location" to here, "end_location" to to))

    /** Opens the route preview from here to the given place and waits for the route. */
    private fun openPreview(to: MapLocation) = preview(to).also { screen -> waitUntil { screen.currentRoute != null } }

    @Test
    fun searchSuggestsFiveAddressesAndStartOpensTheRouteFromHere() {
        val search = open<NavigationFragment>(R.id.navigationFragment)
        search.binding.etSearchText.requestFocus()
        search.binding.etSearchText.setText("Ringstrasse")
        // Suggestions arrive asynchronously, so the test waits for a first row before counting.
        waitUntil { search.binding.rvSearchLocation.adapter!!.itemCount > 0 }
        assertEquals(5, search.binding.rvSearchLocation.adapter!!.itemCount)
        // Row 1 is the second suggestion; picking it fills the field with its address and hides
        // the list.
        search.binding.rvSearchLocation.tap(1)
        assertEquals("Ringstrasse 2, Vienna", search.binding.etSearchText.text.toString())
        assertEquals(View.GONE, search.binding.rvSearchLocation.visibility)
        search.binding.btnStartNav.performClick()
        // The start click navigates asynchronously, hence the wait instead of an immediate check.
        waitUntil { nav.currentDestination?.id == R.id.directionFragment }
        // Arguments are read from the back stack entry, which holds the bundle the search screen
        // passed.
        val args = nav.getBackStackEntry(R.id.directionFragment).arguments!!
        assertEquals(here, args.getSerializable("start_location"))
        assertEquals(MapLocation(48.202, 16.37), args.getSerializable("end_location"))
        val route = screen<DirectionFragment>().also { preview -> waitUntil { preview.currentRoute != null } }.currentRoute!!
        // The served route's first maneuver lies at here's longitude within 1e-5 degrees, so the
        // route was requested from the current fix.
        assertEquals(here.longitude, route.legs()!![0].steps()!![0].maneuver().location().longitude(), 1e-5)
        // After going back, the search screen must show its start button again.
        nav.popBackStack()
        idle()
        assertEquals(View.VISIBLE, screen<NavigationFragment>().binding.btnStartNav.visibility)
    }

    @Test
    fun startWithoutDestinationAsksForOne() {
        open<NavigationFragment>(R.id.navigationFragment).binding.btnStartNav.performClick()
        idle()
        // With no destination picked, the screen only shows a toast and stays where it is.
        assertEquals("Please enter destination", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navigationFragment, nav.currentDestination?.id)
    }

    @Test
    fun previewDrawsTheRouteFitsBothEndsAndStartsNavigation() {
        val preview = openPreview(MapLocation(47.07, 15.44))
        val route = preview.currentRoute!!
        // The progress dialog is gone once the route has arrived.
        assertFalse(preview.progressDialog!!.isShowing)
        // The cast to a nullable GeoJsonSource turns a source that has not been added yet into
        // null. The chain then yields false and the wait goes on instead of throwing.
        waitUntil { (preview.map.style!!.getSource("mapbox-navigation-route-source") as GeoJsonSource?)?.querySourceFeatures(null)?.isNotEmpty() == true }
        val target = preview.map.cameraPosition.target
        // The camera target must lie in the box spanned by both ends: latitude 47.07 to 48.21 and
        // longitude 15.44 to 16.36.
        assertTrue(target.latitude in 47.07..48.21 && target.longitude in 15.44..16.36)
        assertEquals(View.VISIBLE, preview.binding.btnStartNavigation.visibility)
        // The distance and duration panel stays hidden for a route that can start.
        assertEquals(View.GONE, preview.binding.navDataLayout.visibility)
        preview.binding.btnStartNavigation.performClick()
        // assertSame checks identity: the launcher got the very route object the preview holds.
        assertSame(route, NavigationLauncher.lastStarted!!.directionsRoute())
    }

    @Test
    fun aRouteOver1500KmShowsItsLengthAndCannotStart() {
        val preview = openPreview(MapLocation(38.72, -9.14))
        // distance() is in metres, so 1,500,000 is 1500 km.
        assertTrue(preview.currentRoute!!.distance()!! > 1_500_000)
        assertEquals("Route is Too Long Please try short route", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, preview.binding.navDataLayout.visibility)
        // Only the leading digit of the length is checked, leaving its unit and formatting
        // unpinned.
        assertTrue(preview.binding.tvRouteDistance.text.startsWith("Distance: 2"))
        assertTrue(preview.binding.tvRouteDuration.text.startsWith("Duration: "))
        assertEquals(View.GONE, preview.binding.btnStartNavigation.visibility)
    }

    @Test
    fun theProgressDialogStaysUntilTheRequestFailsAndTheFaultIsRecorded() {
        // A socket that accepts but never answers keeps the directions request hanging until the
        // socket is closed.
        val silent = ServerSocket(0)
        // accept blocks, so it runs on a pool thread while the test thread keeps driving the
        // looper.
        val request = CompletableFuture.supplyAsync { silent.accept() }
        System.setProperty("mapbox.directions.baseUrl", "http://127.0.0.1:${silent.localPort}")
        val preview = preview(MapLocation(47.07, 15.44))
        // The request has reached the silent socket once accept returns.
        waitUntil { request.isDone }
        // About 150 ms (three sleeps of 50 ms between looper steps) give the screen time to react;
        // the dialog must still show while no reply has come.
        repeat(3) { Thread.sleep(50); idle(1) }
        assertTrue(preview.progressDialog!!.isShowing)
        // Closing the accepted connection and then the listener makes the pending request fail.
        request.get().close()
        silent.close()
        waitUntil { preview.isNavigable }
        assertFalse(preview.progressDialog!!.isShowing)
        assertNull(preview.currentRoute)
        // ShadowLog keeps android.util.Log calls, so the recorded fault shows up as an ERROR entry
        // under firebase_tag whose message starts with recordException.
        assertTrue(ShadowLog.getLogsForTag("firebase_tag").any { it.type == Log.ERROR && it.msg.startsWith("recordException") })
        assertEquals(View.GONE, preview.binding.btnStartNavigation.visibility)
    }

    @Test
    fun aSpokenDestinationOpensTheRouteFromHereAndStyleButtonsSwitchTheMap() {
        val voice = open<VoiceNavigationFragment>(R.id.voiceNavigationFragment)
        // The map is ready once it has a style and the camera is centred on the fix.
        waitUntil { voice.map.style != null && voice.map.cameraPosition.target == LatLng(here.latitude, here.longitude) }
        voice.binding.satelliteButton.performClick()
        // The satellite button swaps the map to the satellite streets style.
        waitUntil { voice.map.style?.uri == "mapbox://styles/mapbox/satellite-streets-v11" }
        voice.binding.voiceButton.performClick()
        // The voice button starts the speech recognizer for a result, and the shadow hands back
        // the intent it started.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        // Delivers what a recognizer would return: RESULT_OK with one spoken phrase.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Graz")))
        waitUntil { nav.currentDestination?.id == R.id.directionFragment }
        val args = nav.getBackStackEntry(R.id.directionFragment).arguments!!
        assertEquals(here, args.getSerializable("start_location"))
        // The spoken place resolves to the same coordinates the preview tests use as a
        // destination.
        assertEquals(MapLocation(47.07, 15.44), args.getSerializable("end_location"))
    }

    @Test
    fun routeFinderTakesASpokenStartAndAPickedDestinationAndShowsTheRoute() {
        val finder = open<RouteFinderFragment>(R.id.routeFinderFragment)
        // Here the spoken phrase fills the start field rather than the destination.
        finder.binding.btnStartVoice.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Graz")))
        waitUntil { finder.binding.etStartText.text.toString() == "Graz" }
        finder.binding.etDestinationText.requestFocus()
        finder.binding.etDestinationText.setText("Ringstrasse")
        // The test waits for all five suggestions, not just the first, before tapping.
        waitUntil { finder.binding.rvSearchLocation.adapter!!.itemCount == 5 }
        finder.binding.rvSearchLocation.tap(0)
        // Row 0 is the first suggestion.
        assertEquals("Ringstrasse 1, Vienna", finder.binding.etDestinationText.text.toString())
        finder.binding.btnStartNav.performClick()
        waitUntil { shown(activity) is RouteDirectionFragment }
        val route = screen<RouteDirectionFragment>()
        // The start button only appears once the route is loaded, so it serves as the wait
        // condition.
        waitUntil { route.binding.btnStartNavigation.visibility == View.VISIBLE }
        assertFalse(route.dialog!!.isShowing)
        assertTrue(route.binding.tvRouteDistance.text.startsWith("Distance: 1"))
        route.binding.btnStartNavigation.performClick()
        val started = NavigationLauncher.lastStarted!!.directionsRoute()
        // The started route begins at longitude 15.44, the spoken start, not at here's 16.36.
        assertEquals(15.44, started.legs()!![0].steps()!![0].maneuver().location().longitude(), 1e-5)
    }

    @Test
    fun routingCameraAndTurnLanePartsWorkOnAServedRoute() {
        val preview = openPreview(MapLocation(47.07, 15.44))
        val route = preview.currentRoute!!
        // Progress info for the served route, with the vehicle at here.
        val progress = RouteInformation.create(route, Location("gps").apply { latitude = here.latitude; longitude = here.longitude }, RouteProgress(route, 0, 0, 100.0))
        val camera = CameraPositionCalculator(preview.map)
        // A delta of 0.0 demands exactly 45 degrees of tilt.
        assertEquals(45.0, camera.tilt(progress), 0.0)
        assertTrue(camera.zoom(progress) in 12.0..16.0)
        val navigationCamera = NavigationCamera()
        // The listener forwards a change to GPS-north tracking into the NavigationCamera's
        // tracking mode.
        CameraTrackingListener(navigationCamera).onCameraTrackingChanged(CameraMode.TRACKING_GPS_NORTH)
        assertEquals(1, navigationCamera.cameraTrackingMode)
        val line = RouteController(preview.binding.mapView, preview.map)
        line.draw(listOf(route))
        // Drawing finishes asynchronously; routesByGeometry is filled once the lines exist.
        waitUntil { line.routesByGeometry != null }
        // The key's first coordinate is at here's latitude, so the keys are the drawn routes'
        // geometries.
        assertEquals(here.latitude, line.routesByGeometry.keys.first().coordinates().first().latitude(), 1e-5)
        // A click at a point between the two ends returns false and leaves index 0 selected.
        assertFalse(RouteMapClickListener(line).onMapClick(LatLng(47.5, 15.9)))
        assertEquals(0, line.selectedIndex)
        // Showing the arrow layers sets the arrow head layer's visibility property to visible.
        RouteArrowLayers(preview.binding.mapView, 0, preview.map).setVisible(true)
        assertEquals("visible", preview.map.style!!.getLayer("mapbox-navigation-arrow-head-layer")!!.visibility.value)
        val lanes = ObveTecAdapter().apply {
            // One active lane component with the directions left and straight and empty text.
            bannerComponents.add(BannerComponents.builder().text("").type("lane").directions(listOf("left", "straight")).active(true).build())
        }
        val holder = lanes.onCreateViewHolder(FrameLayout(activity), 0) as ObveTecViewHolder
        lanes.onBindViewHolder(holder, 0)
        // For this combination, the bound lane view is mirrored horizontally with scaleX -1.
        assertEquals(-1f, holder.obveTecView.scaleX)
    }

    @Test
    fun eachLegsCongestionColoursItsOwnPartOfTheLine() {
        // Four points 0.01 degrees of longitude apart along latitude 48, which gives three
        // segments.
        val points = (0..3).map { Point.fromLngLat(16.0 + it / 100.0, 48.0) }
        fun leg(vararg congestion: String) = RouteLeg.builder().annotation(LegAnnotation.builder().congestion(congestion.toList()).build()).build()
        // The first leg's two values cover segments 0–1 and 1–2, so the second leg's single value
        // belongs to segment 2–3.
        val route = DirectionsRoute.builder().distance(3000.0).duration(300.0)
            .geometry(PolylineUtils.encode(points, 6)).legs(listOf(leg("low", "heavy"), leg("severe"))).build()
        // run() is called directly, so the features are built on the test thread; element 0 of the
        // result is a FeatureCollection.
        val line = RouteFeatureBuilder(arrayListOf(route), null, Handler(Looper.getMainLooper())).apply { run() }.features[0] as FeatureCollection
        val severe = line.features()!![3]
        assertEquals("severe", severe.getStringProperty("congestion"))
        // subList(2, 4) takes points 2 and 3, at longitudes 16.02 and 16.03, which the severe part
        // must match exactly.
        assertEquals((line.features()!![0].geometry() as LineString).coordinates().subList(2, 4), (severe.geometry() as LineString).coordinates())
    }
}

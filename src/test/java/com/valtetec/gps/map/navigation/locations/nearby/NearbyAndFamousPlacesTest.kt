/*
 * Drives MainActivity's nearby-places and famous-places screens against a local places server,
 * without the AppTest base. Each test builds the activity itself, navigates with navController and
 * runs the main looper for 100 ms. It then polls with waitUntil until the expected fragment, list
 * size or view state appears. startServer writes the given place records to a temporary JSON file,
 * serves it from PlacesServer on a free port and points the places.api.url property at it. locate
 * grants fine location and gives the application's location manager a last fix at 48.21, 16.36,
 * the origin for distances and routes.
 */
package com.valtetec.gps.map.navigation.locations.nearby

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nav.args.FamousDirectionFragmentArgs
import app.nav.args.StyleLoadedListener
import com.sun.net.httpserver.HttpServer
import com.google.firebase.FirebaseApp
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.waitUntil
import com.valtetec.gps.map.navigation.locations.helpers.adapters.AdapterFamousPlaces
import com.valtetec.gps.map.navigation.locations.helpers.adapters.AdapterNearByDetails
import com.valtetec.gps.map.navigation.locations.helpers.adapters.AdapterNearbyPlacesChild
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyPlacesSubItem
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.famousplaces.FamousDirectionFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.famousplaces.FamousPlacesFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces.NearByDetailsFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces.NearbyDirectionFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces.NearbyPlacesFragment
import nearby.NearByDetailsFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.PlacesServer
import ui.adapters.NearbyPlacesParentAdapter
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class NearbyAndFamousPlacesTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Stays null in tests that never call startServer, and tearDown then skips stopping it.
     */
    private var server: HttpServer? = null
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The School category item passed to the details screen; its category string is the one the
     * served School records carry.
     */
    private val school = NearbyPlacesSubItem("School", R.drawable.ic_nearby_shcool, "12059")

    /** Android sets up Firebase from the manifest's FirebaseInitProvider at process start; Robolectric does not. */
    @Before
    fun setUp() = FirebaseApp.initializeApp(app)

    @After
    fun tearDown() {
        server?.stop(0)
        // Clears the global Koin context, so the next test's application starts with none
        // registered.
        GlobalContext.stopKoin()
    }

    private fun place(name: String, category: String, latitude: Double, longitude: Double) =
        """{"name":"$name","address":"$name street","categories":[{"id":"$category","name":"c"}],"latitude":$latitude,"longitude":$longitude}"""

    private fun startServer(vararg places: String) {
        val data = folder.newFile("places.json")
        // Joins the records into one JSON array, so two records a and b become [a,b].
        data.writeText(places.joinToString(",", "[", "]"))
        // Port 0 lets the server take a free port, which is read back here to build the URL.
        server = PlacesServer.start(data.path, 0)
        System.setProperty("places.api.url", "http://127.0.0.1:${server!!.address.port}")
    }

    private fun locate(withFix: Boolean = true) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Unlike the GPS switch in tapSchool, the fix goes on the application's location manager.
        if (withFix) shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.21; longitude = 16.36; time = System.currentTimeMillis() })
    }

    private fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment).navController

    private inline fun <reified T> shownWhenReady(activity: MainActivity): T {
        // Polls because navigation and fragment transactions finish on later looper turns; the
        // result is read as Any? so the type check itself cannot throw.
        waitUntil { shown<Any?>(activity) is T }
        return shown(activity)
    }

    /**
     * The navigation host's primary fragment is the current destination; the cast is unchecked, so
     * a wrong T only fails where the caller uses the result.
     */
    private fun <T> shown(activity: MainActivity): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    private fun openTool(action: Int): MainActivity {
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        navController(activity).navigate(R.id.action_homeFragment_to_travelToolsFragment)
        navController(activity).navigate(action)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }

    /** Opens the categories and taps the first group's first tile (School), with GPS on or off. */
    private fun tapSchool(gpsOn: Boolean = true): MainActivity {
        val activity = openTool(R.id.action_travelToolsFragment_to_nearbyPlacesFragment)
        shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn)
        val screen = shownWhenReady<NearbyPlacesFragment>(activity)
        waitUntil { screen.binding.progressBar.visibility == View.GONE }
        // The categories list holds 9 entries with null at position 1; position 0 is a group whose
        // own RecyclerView holds the tiles.
        assertEquals(9, screen.mAdapter.itemCount)
        assertNull(screen.mAdapter.currentList[1])
        waitUntil { screen.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val tiles = (screen.binding.recyclerView.findViewHolderForAdapterPosition(0) as NearbyPlacesParentAdapter.ParentViewHolder).binding.itemRecyclerview
        // The inner list lays out its children on a later pass, so its first holder is polled for
        // separately.
        waitUntil { tiles.findViewHolderForAdapterPosition(0) != null }
        (tiles.findViewHolderForAdapterPosition(0) as AdapterNearbyPlacesChild.NearbyViewHolder).binding.itemContainer.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }

    private fun openDetails(): Pair<MainActivity, NearByDetailsFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Goes straight to the details destination with the School item, skipping the category
        // screen; nearby_name and sub_nearby_item are the argument keys.
        navController(activity).navigate(R.id.nearbyDetailsFragment, bundleOf("nearby_name" to "School", "sub_nearby_item" to school))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val screen = shownWhenReady<NearByDetailsFragment>(activity)
        // Waits until the progress dialog exists and is closed, which marks the places request as
        // finished, whether it succeeded or failed.
        waitUntil { screen.progressDialog?.isShowing == false }
        return activity to screen
    }

    @Test
    fun aCategoryTileOpensItsPlacesAndBackLeaves() {
        locate()
        val activity = tapSchool()
        waitUntil { navController(activity).currentDestination?.id == R.id.nearbyDetailsFragment }
        // The arguments are read back through the generated Args class, to check that the tile
        // passed the School name and category.
        val args = NearByDetailsFragmentArgs.fromBundle(shownWhenReady<NearByDetailsFragment>(activity).requireArguments())
        assertEquals(app.getString(R.string.school), args.nearbyName)
        assertEquals("12059", args.placeType.categoryType)
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { navController(activity).currentDestination?.id == R.id.nearbyPlacesFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        // Two backs unwind first the details and then the category list, ending at travel tools.
        waitUntil { navController(activity).currentDestination?.id == R.id.travelToolsFragment }
    }

    @Test
    fun withoutGpsOrNetworkATileShowsWhy() {
        locate()
        tapSchool(gpsOn = false)
        assertEquals("Please Enable Location!", ShadowToast.getTextOfLatestToast())
        // With location now on but no active network, the same tap gives the connection toast and
        // stays on the category list.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = tapSchool()
        assertEquals("Please check internet connection!", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.nearbyPlacesFragment, navController(activity).currentDestination?.id)
    }

    @Test
    fun detailsListThePlacesOfTheCategoryWithin20Km() {
        // From the origin 48.21, 16.36, Near School is about 0.7 km away and Far School about 10.4
        // km. Other Town School is about 59 km away, beyond 20 km, and the Café has another
        // category, so two records remain, nearest first.
        startServer(place("Far School", "12059", 48.30, 16.40), place("Near School", "12059", 48.215, 16.365),
            place("Café", "13032", 48.211, 16.361), place("Other Town School", "12059", 48.60, 16.90))
        locate()
        val (_, screen) = openDetails()
        waitUntil { screen.mAdapter.itemCount == 2 }
        assertEquals(listOf("Near School", "Far School"), screen.mAdapter.currentList.map { it.address })
        // Each distance is shown as text framed by "Distance: " and " km".
        assertTrue(screen.mAdapter.currentList.all { it.distance.startsWith("Distance: ") && it.distance.endsWith(" km") })
        assertEquals(View.GONE, screen.binding.imageView.visibility)
    }

    @Test
    fun noPlacesShowsTheEmptyView() {
        startServer(place("Café", "13032", 48.211, 16.361))
        locate()
        val (_, screen) = openDetails()
        waitUntil { screen.binding.imageView.visibility == View.VISIBLE }
        assertEquals(0, screen.mAdapter.itemCount)
    }

    @Test
    fun aFailedRequestClosesTheDialogAndShowsTheEmptyView() {
        // Binding port 0 and closing the socket at once gives a port nothing listens on, so the
        // request is refused.
        System.setProperty("places.api.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        locate()
        val (_, screen) = openDetails()
        waitUntil { screen.binding.imageView.visibility == View.VISIBLE }
        assertFalse(screen.progressDialog!!.isShowing)
    }

    @Test
    fun withoutAFixTheDetailsShowTheEmptyView() {
        locate(withFix = false)
        val (_, screen) = openDetails()
        // No wait is needed here: with no fix, the empty view already shows once openDetails
        // returns.
        assertEquals(View.VISIBLE, screen.binding.imageView.visibility)
        assertEquals(0, screen.mAdapter.itemCount)
    }

    @Test
    fun tappingAPlaceShowsTheRouteMap() {
        startServer(place("Near School", "12059", 48.215, 16.365))
        locate()
        val (activity, screen) = openDetails()
        waitUntil { screen.mAdapter.itemCount == 1 }
        val list = screen.binding.recyclerView
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        (list.findViewHolderForAdapterPosition(0) as AdapterNearByDetails.NearbyViewHolder).binding.card.performClick()
        waitUntil { navController(activity).currentDestination?.id == R.id.nearbyDirectionFragment }
        val map = shownWhenReady<NearbyDirectionFragment>(activity).let { direction -> waitUntil { direction.mapboxMap?.markers?.size == 2 }; direction.mapboxMap!! }
        // One marker sits at the user's fix and one at the tapped place, in that order.
        assertEquals(listOf(48.21 to 16.36, 48.215 to 16.365), map.markers.map { it.position.latitude to it.position.longitude })
        val target = map.cameraPosition.target
        // The camera target falls inside the box spanned by the two markers.
        assertTrue(target.latitude in 48.21..48.215 && target.longitude in 16.36..16.365)
    }

    @Test
    fun famousPlacesGridOpensALandmark() {
        val activity = openTool(R.id.action_travelToolsFragment_to_famousPlacesFragment)
        val screen = shownWhenReady<FamousPlacesFragment>(activity)
        waitUntil { screen.binding.progressBar.visibility == View.GONE }
        assertEquals(13, screen.mAdapter.itemCount)
        // The grid holds 13 entries with null at position 4, and that slot spans 2 columns.
        assertNull(screen.mAdapter.currentList[4])
        assertEquals(2, (screen.binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(4))
        val grid: RecyclerView = screen.binding.recyclerView
        waitUntil { grid.findViewHolderForAdapterPosition(0) != null }
        (grid.findViewHolderForAdapterPosition(0) as AdapterFamousPlaces.FamousViewHolder).binding.card.performClick()
        waitUntil { navController(activity).currentDestination?.id == R.id.famousDirectionFragment }
        val args = FamousDirectionFragmentArgs.fromBundle(shownWhenReady<FamousDirectionFragment>(activity).requireArguments())
        assertEquals(app.getString(R.string.famous_eiffel_tower), args.locationName)
    }

    @Test
    fun landmarkMapFliesToTheMarkedLandmark() {
        locate()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        navController(activity).navigate(R.id.action_homeFragment_to_travelToolsFragment)
        navController(activity).navigate(R.id.action_travelToolsFragment_to_famousPlacesFragment)
        // The landmark and its name are passed as the end_location and location_name arguments.
        navController(activity).navigate(R.id.action_famousPlacesFragment_to_famousDirectionFragment,
            bundleOf("end_location" to MapLocation(27.1751, 78.0421), "location_name" to "Taj Mahal"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val screen = shownWhenReady<FamousDirectionFragment>(activity)
        // Zoom 15 is where the flight to the landmark ends, so reaching it means the camera has
        // arrived.
        waitUntil { screen.map?.cameraPosition?.zoom == 15.0 }
        val map = screen.map!!
        assertEquals("mapbox://styles/mapbox/satellite-v9", map.style!!.uri)
        assertEquals(27.1751 to 78.0421, map.markers.single().position.let { it.latitude to it.longitude })
        assertEquals(27.1751 to 78.0421, map.cameraPosition.target.let { it.latitude to it.longitude })
        assertEquals("Taj Mahal", activity.binding.toolbar.title)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A style-loaded callback delivered after back adds the landmark marker again, so the map
        // then holds two.
        StyleLoadedListener(screen).onStyleLoaded(map.style!!)
        assertEquals(2, map.markers.size)
    }
}

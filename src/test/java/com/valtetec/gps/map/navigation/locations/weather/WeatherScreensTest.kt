/*
 * Drives MainActivity's weather screens under Robolectric against a local weather server that
 * serves a JSON fixture written to a temporary file. openTiles grants location, starts Firebase's
 * provider, builds the activity and navigates to the tile list. openForecast then navigates to
 * TodayWeatherFragment with the forecast type as a string argument and waits until loading ends or
 * the not-found view shows. Tests check which container each type shows, list sizes, texts and
 * temperatures, and the not-found view with no fix or no server. Every test's server uses one port
 * fixed for the class, and tearDown stops both the server and Koin.
 */
package com.valtetec.gps.map.navigation.locations.weather

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.sun.net.httpserver.HttpServer
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.waitUntil
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.mainfunctionscreens.WeatherForecastFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.weather.TodayWeatherFragment
import forecast.TodayWeatherFragmentArgs
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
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
import stubserver.WeatherServer
import ui.adapters.HomeChildAdapter
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class WeatherScreensTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Stays null in aFailedRequestShowsNotFound, which starts no server; tearDown's safe call
     * covers that case.
     */
    private var server: HttpServer? = null
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        server?.stop(0)
        // Resets Koin's global context between tests; startKoin throws while a context is still
        // running.
        GlobalContext.stopKoin()
    }

    /**
     * dt advances 3600 s per hour from one base. temp_min is temp − 3.5 and temp_max is temp +
     * 2.9, so 21.8 gives 18.3 and 24.7. The temperature test expects these as 18 and 24, which
     * shows the values are cut, not rounded.
     */
    private fun entry(hours: Int, time: String, temp: Double, icon: String) = """{"dt":${1714521600 + hours * 3600},
        "dt_txt":"$time","main":{"temp":$temp,"temp_min":${temp - 3.5},"temp_max":${temp + 2.9}},
        "weather":[{"id":800,"main":"Clear","description":"clear sky","icon":"$icon"}],
        "clouds":{"all":0},"wind":{"speed":1.5,"deg":90},"sys":{"pod":"d"},"visibility":10000,"pop":0}"""

    private fun startServer() {
        val data = folder.newFile("weather.json")
        // Entries at hours 0, 3 and 6 fall on one day and the entry at hour 24 on the next: four
        // hourly rows and two daily rows.
        data.writeText("""[{"name":"Testville","lat":48.2,"lon":16.37,"list":[
            ${entry(0, "2024-05-01 00:00:00", 21.8, "01d")}, ${entry(3, "2024-05-01 03:00:00", 19.0, "02n")},
            ${entry(6, "2024-05-01 06:00:00", 17.2, "10d")}, ${entry(24, "2024-05-02 00:00:00", 15.4, "04d")}]}]""")
        // Serves the fixture on the class-wide port that the base URL property already names.
        server = WeatherServer.start(data.path, port)
    }

    /** A last known fix on the LocationManagers the activity's and the application's contexts hand out. */
    private fun feedLocation(activity: MainActivity) {
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.21; longitude = 16.36; time = System.currentTimeMillis()
        }
        for (context in listOf(activity, activity.applicationContext)) {
            shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        }
    }

    private fun openTiles(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Android sets up the manifest's providers before the app; Robolectric starts none
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // setup() takes the activity through create, start and resume and makes it visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        navController(activity).navigate(R.id.action_homeFragment_to_weatherForecastFragment)
        // Advances the main looper's clock by 100 ms and runs what is due, so the navigation to
        // the tile list settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }

    private fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment).navController

    private fun <T> shown(activity: MainActivity): T {
        // The test idles first, so a pending navigation has committed before the current fragment
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /** Opens the weather screen for one forecast type, the way a tile does, and waits for its end state. */
    private fun openForecast(type: Int, located: Boolean = true): TodayWeatherFragment {
        val activity = openTiles()
        if (located) feedLocation(activity)
        navController(activity).navigate(
            R.id.action_weatherForecastFragment_to_todayWeatherFragment, bundleOf("forecastType" to app.getString(type))
        )
        val screen = shown<TodayWeatherFragment>(activity)
        // Either condition marks an end state, so the same wait serves both success and failure.
        waitUntil { screen.binding.loadingContainer.visibility == View.GONE || screen.binding.notFoundContainer.visibility == View.VISIBLE }
        return screen
    }

    @Test
    fun tilesOpenTheWeatherScreenWithTheTypeItMatches() {
        startServer()
        val activity = openTiles()
        feedLocation(activity)
        val tiles = shown<WeatherForecastFragment>(activity).binding.recyclerView
        // Four tiles; position 1 is the hourly one.
        assertEquals(4, tiles.adapter!!.itemCount)
        val hourlyTile = tiles.findViewHolderForAdapterPosition(1) as HomeChildAdapter.HomeChildViewHolder
        hourlyTile.binding.containerLayout.performClick()
        waitUntil { navController(activity).currentDestination?.id == R.id.todayWeatherFragment }
        val screen = shown<TodayWeatherFragment>(activity)
        assertEquals(app.getString(R.string.hourly_forecast), TodayWeatherFragmentArgs.fromBundle(screen.requireArguments()).forecastType)
        waitUntil { screen.binding.groupHourlyContainer.visibility == View.VISIBLE }
    }

    @Test
    fun todayShowsPlaceConditionIconAndTemperature() {
        startServer()
        val screen = openForecast(R.string.today_forecast)
        // The place name is filled in later than the rest of the screen, so the test waits for it.
        waitUntil { screen.binding.weatherTopLayout.nameView.text.isNotEmpty() }
        val top = screen.binding.weatherTopLayout
        assertEquals(View.VISIBLE, screen.binding.groupTodayContainer.visibility)
        // the locality of the geocoder stand-in's entry nearest the fix
        assertEquals("Vienna", top.nameView.text.toString())
        assertEquals("clear sky", top.conditionView.text.toString())
        // The temperature text carries a leading space, and 21.8 shows as 21.
        assertEquals(" 21°C", top.temperatureView.text.toString())
        waitUntil { top.iconView.drawable != null }
    }

    @Test
    fun hourlyListsEveryThreeHourEntry() {
        startServer()
        val screen = openForecast(R.string.hourly_forecast)
        assertEquals(View.VISIBLE, screen.binding.groupHourlyContainer.visibility)
        // One row for each three-hour entry, so all four appear.
        assertEquals(4, screen.binding.rvHourlyWeather.adapter!!.itemCount)
    }

    @Test
    fun dailyListsOneEntryPerDay() {
        startServer()
        val screen = openForecast(R.string.daily_forecast)
        assertEquals(View.VISIBLE, screen.binding.groupDailyContainer.visibility)
        // The three entries of the first day collapse into one row.
        assertEquals(2, screen.binding.rvDailyWeather.adapter!!.itemCount)
    }

    @Test
    fun temperatureShowsMinimumAndMaximum() {
        startServer()
        val screen = openForecast(R.string.temperature)
        assertEquals(View.VISIBLE, screen.binding.groupTempContainer.visibility)
        assertEquals(" 18°C", screen.binding.temperatureWeatherLayout.tvMinimumTemp.text.toString())
        assertEquals(" 24°C", screen.binding.temperatureWeatherLayout.tvMaximumTemp.text.toString())
    }

    @Test
    fun withoutALocationTheScreenShowsNotFound() {
        startServer()
        val screen = openForecast(R.string.today_forecast, located = false)
        // located = false leaves both LocationManagers without a fix.
        assertEquals(View.VISIBLE, screen.binding.notFoundContainer.visibility)
        assertEquals(View.GONE, screen.binding.loadingContainer.visibility)
    }

    @Test
    fun aFailedRequestShowsNotFound() {
        // No server is started, so nothing answers the request sent to the class's port.
        val screen = openForecast(R.string.today_forecast)
        assertEquals(View.VISIBLE, screen.binding.notFoundContainer.visibility)
        assertEquals(View.GONE, screen.binding.loadingContainer.visibility)
    }

    companion object {
        // RetrofitClient reads its base URL once, so every test's server takes the same port.
        private val port = ServerSocket(0).use { it.localPort }
            .also { System.setProperty("weather.api.url", "http://127.0.0.1:$it/") }
    }
}

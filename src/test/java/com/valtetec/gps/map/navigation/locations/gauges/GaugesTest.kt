package com.valtetec.gps.map.navigation.locations.gauges

import android.Manifest
import android.content.DialogInterface
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.animation.Transformation
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.compasstool.CompassFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.speedometer.SpeedMeterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import kotlin.math.atan2

@RunWith(RobolectricTestRunner::class)
class GaugesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))

    @After
    fun tearDown() = GlobalContext.stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts MainActivity with the location providers set as given. */
    private fun start(providersOn: Boolean): ActivityController<MainActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val locations = shadowOf(controller.get().getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, providersOn)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, providersOn)
        return controller
    }

    private fun <T> open(activity: MainActivity, destination: Int): T {
        Navigation.findNavController(activity, R.id.nav_host_fragment_main).navigate(destination)
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    private fun fix(metresPerSecond: Float, seconds: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 48.2; longitude = 16.37; speed = metresPerSecond; time = seconds * 1000
        elapsedRealtimeNanos = seconds * 1_000_000_000
    }

    @Test
    fun speedometerShowsEachUpdateInKmhWhileResumed() {
        val controller = start(providersOn = true)
        val screen = open<SpeedMeterFragment>(controller.get(), R.id.speedoMeterFragment)
        val locations = shadowOf(controller.get().getSystemService(LocationManager::class.java))
        locations.simulateLocation(fix(10f, 1))
        idle()
        assertEquals(36f, screen.binding.speedometer.speed, 0.01f)
        assertEquals("36", screen.binding.speedTextView.text.toString())
        controller.pause()
        locations.simulateLocation(fix(20f, 5))
        idle()
        assertEquals("36", screen.binding.speedTextView.text.toString())
    }

    @Test
    fun withProvidersOffTheDialogOffersSettingsOrCancel() {
        val activity = start(providersOn = false).get()
        open<SpeedMeterFragment>(activity, R.id.speedoMeterFragment)
        val first = ShadowDialog.getLatestDialog() as AlertDialog
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(first.isShowing)
        assertEquals("Please enable location first.", ShadowToast.getTextOfLatestToast())
        open<SpeedMeterFragment>(activity, R.id.speedoMeterFragment)
        while (shadowOf(activity).nextStartedActivity != null) {}
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    /** The dial's angle at the start or the end of its current turn. */
    private fun dialAngle(dial: View, atEnd: Boolean): Float {
        val turn = dial.animation.apply { startTime = 0 }
        val values = FloatArray(9).also { Transformation().apply { turn.getTransformation(if (atEnd) 500 else 0, this) }.matrix.getValues(it) }
        return Math.toDegrees(atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]).toDouble()).toFloat()
    }

    private fun feed(type: Int, vararg values: Float) = sensors.sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensors.getSensorList(type)[0]).setValues(values).setTimestamp(1).build()
    )

    @Test
    fun compassTurnsTheDialFromTheLastHeadingToTheNewOne() {
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        val screen = open<CompassFragment>(start(providersOn = true).get(), R.id.compassFragment)
        repeat(10) { feed(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f) }
        feed(Sensor.TYPE_MAGNETIC_FIELD, -30f, 0f, -30f)
        assertEquals("90°", screen.binding.headingText.text.toString())
        assertEquals(-90f, dialAngle(screen.binding.imageView, atEnd = true), 0.01f)
        feed(Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -30f)
        val heading = screen.binding.headingText.text.toString().removeSuffix("°").toInt()
        assertTrue(heading in 1..89)
        assertEquals(-90f, dialAngle(screen.binding.imageView, atEnd = false), 0.01f)
        assertEquals(-heading.toFloat(), dialAngle(screen.binding.imageView, atEnd = true), 0.01f)
    }

    @Test
    fun withoutSensorsTheCompassSaysNotSupported() {
        open<CompassFragment>(start(providersOn = true).get(), R.id.compassFragment)
        assertEquals("Compass not supported!", ShadowToast.getTextOfLatestToast())
    }
}

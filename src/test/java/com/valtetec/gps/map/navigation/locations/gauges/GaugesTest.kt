/*
 * Drives MainActivity's speedometer and compass screens under Robolectric. start grants fine
 * location and sets both providers on the activity's and the application's location managers. open
 * navigates and returns the fragment then shown. fix and feed build the location fixes and sensor
 * events that tests push through the shadow services. The speedometer tests check the km/h
 * conversion, that updates stop once the screen is left, and the enable-location dialog. The
 * compass tests read the dial's rotation animation to check it turns from the previous heading to
 * the new one.
 */
package com.valtetec.gps.map.navigation.locations.gauges

import android.Manifest
import android.content.DialogInterface
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.animation.Transformation
import androidx.appcompat.app.AlertDialog
import com.valtetec.gps.map.navigation.locations.AppTest
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.compasstool.CompassFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.speedometer.SpeedMeterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import kotlin.math.atan2

@RunWith(RobolectricTestRunner::class)
class GaugesTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the application's SensorManager: the compass can only find sensors added to it,
     * and events sent through it reach every listener registered with it.
     */
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))

    /** Starts MainActivity with both location providers on or off. */
    private fun start(providersOn: Boolean): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = launch(MainActivity::class.java)
        // Both managers get the same provider state, because the activity's and the application's
        // location managers may be separate shadows and the screen may ask either one.
        for (context in listOf(activity, activity.applicationContext)) {
            val locations = shadowOf(context.getSystemService(LocationManager::class.java))
            locations.setProviderEnabled(LocationManager.GPS_PROVIDER, providersOn)
            locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, providersOn)
        }
        return activity
    }

    private fun <T> open(activity: MainActivity, destination: Int): T {
        nav(activity).navigate(destination)
        idle()
        @Suppress("UNCHECKED_CAST")
        return shown(activity) as T
    }

    /**
     * Location time is in milliseconds and elapsedRealtimeNanos in nanoseconds, so fix(10f, 1)
     * sits at 1000 ms and 1_000_000_000 ns; a larger seconds value gives a later fix.
     */
    private fun fix(metresPerSecond: Float, seconds: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 48.2; longitude = 16.37; speed = metresPerSecond; time = seconds * 1000
        elapsedRealtimeNanos = seconds * 1_000_000_000
    }

    @Test
    fun speedometerShowsEachUpdateInKmhWhileResumed() {
        val activity = start(providersOn = true)
        val screen = open<SpeedMeterFragment>(activity, R.id.speedoMeterFragment)
        val locations = shadowOf(activity.applicationContext.getSystemService(LocationManager::class.java))
        locations.simulateLocation(fix(10f, 1))
        idle()
        // 10 m/s times 3.6 is 36 km/h, shown on the gauge and as a whole number in the text.
        assertEquals(36f, screen.binding.speedometer.speed, 0.01f)
        assertEquals("36", screen.binding.speedTextView.text.toString())
        open<CompassFragment>(activity, R.id.compassFragment)
        locations.simulateLocation(fix(20f, 5))
        idle()
        // The text stays 36 rather than 72 for 20 m/s, because the speedometer no longer applies
        // updates once another destination is shown.
        assertEquals("36", screen.binding.speedTextView.text.toString())
    }

    @Test
    fun withProvidersOffTheDialogOffersSettingsOrCancel() {
        val activity = start(providersOn = false)
        open<SpeedMeterFragment>(activity, R.id.speedoMeterFragment)
        val first = ShadowDialog.getLatestDialog() as AlertDialog
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(first.isShowing)
        assertEquals("Please enable location first.", ShadowToast.getTextOfLatestToast())
        open<SpeedMeterFragment>(activity, R.id.speedoMeterFragment)
        // Drains the activities already started, so the next poll returns only what the positive
        // button starts.
        while (shadowOf(activity).nextStartedActivity != null) {}
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        for (context in listOf(activity, activity.applicationContext)) {
            shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        }
        val locations = shadowOf(activity.applicationContext.getSystemService(LocationManager::class.java))
        // Pausing and resuming runs the screen's lifecycle again with GPS now enabled, before the
        // next fix is sent.
        controller.pause().resume()
        idle()
        locations.simulateLocation(fix(10f, 1))
        idle()
        assertEquals("36", (shown(activity) as SpeedMeterFragment).binding.speedTextView.text.toString())
    }

    /** The dial's angle at the start or the end of its current turn. */
    private fun dialAngle(dial: View, atEnd: Boolean): Float {
        // Pins the animation's start time to 0, so time 0 gives the start of the turn and 500 ms
        // is read as its end; this holds only if the turn lasts no longer than 500 ms.
        val turn = dial.animation.apply { startTime = 0 }
        val values = FloatArray(9).also { Transformation().apply { turn.getTransformation(if (atEnd) 500 else 0, this) }.matrix.getValues(it) }
        // For a rotation by θ, the matrix holds cos θ at MSCALE_X and sin θ at MSKEW_Y, so atan2
        // returns θ; a heading of 90 shows as -90 degrees.
        return Math.toDegrees(atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]).toDouble()).toFloat()
    }

    /**
     * A sensor of that type must be added first, since index 0 of an empty sensor list throws.
     */
    private fun feed(type: Int, vararg values: Float) = sensors.sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensors.getSensorList(type)[0]).setValues(values).setTimestamp(1).build()
    )

    @Test
    fun compassTurnsTheDialFromTheLastHeadingToTheNewOne() {
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        val screen = open<CompassFragment>(start(providersOn = true), R.id.compassFragment)
        // Gravity along +z means the device lies flat, screen up; ten equal readings come before
        // the first magnetic one.
        repeat(10) { feed(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f) }
        feed(Sensor.TYPE_MAGNETIC_FIELD, -30f, 0f, -30f)
        assertEquals("90°", screen.binding.headingText.text.toString())
        assertEquals(-90f, dialAngle(screen.binding.imageView, atEnd = true), 0.01f)
        feed(Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -30f)
        val heading = screen.binding.headingText.text.toString().removeSuffix("°").toInt()
        assertTrue(heading in 1..89)
        // The new turn starts at the last heading's -90 degrees and ends at minus the new heading.
        assertEquals(-90f, dialAngle(screen.binding.imageView, atEnd = false), 0.01f)
        assertEquals(-heading.toFloat(), dialAngle(screen.binding.imageView, atEnd = true), 0.01f)
    }

    @Test
    fun withoutSensorsTheCompassSaysNotSupported() {
        // No sensors were added to the shadow SensorManager here, so the compass finds neither an
        // accelerometer nor a magnetic sensor.
        open<CompassFragment>(start(providersOn = true), R.id.compassFragment)
        assertEquals("Compass not supported!", ShadowToast.getTextOfLatestToast())
    }
}

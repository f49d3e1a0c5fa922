/*
 * Turns a compass dial with the device heading, which is computed from accelerometer and
 * magnetometer readings. onViewReady fetches the sensor manager. Listeners are registered on start
 * and resume and removed on pause and stop, so events arrive only while the screen is shown. Each
 * event low-pass filters the matching vector, derives the azimuth, and animates the dial from the
 * previous heading while printing the new heading in degrees. Back and Up both pop this
 * destination.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.compasstool

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import app.update.AppUtils
import app.ui.binding.CompassBinding
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.NativeType
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import config.AppConfig
import ui.adapters.EmptyAdListener

class CompassFragment : BaseFragment<CompassBinding>(R.layout.fragment_compass),
    SensorEventListener {
    /**
     * Null until onViewReady sets it; until then registerSensorListeners does nothing.
     */
    private var sensorManager: SensorManager? = null
    private var azimuthDegrees = 0
    /**
     * The heading reached by the last animation, used as the start angle of the next one.
     */
    private var previousAzimuth = 0

    private val gravityValues = FloatArray(3)
    private val magneticValues = FloatArray(3)
    /**
     * Filter weight: each reading moves the stored value only 3% toward the raw one, so a stored 0
     * and a raw 9.8 give 0.294.
     */
    private val alpha = 0.97f

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback?.remove()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.remove()
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        registerSensorListeners()
    }

    @SuppressLint("SetTextI18n")
    override fun onSensorChanged(event: SensorEvent) {
        // Serialises updates to the filtered arrays and to previousAzimuth.
        synchronized(this) {
            // Low-pass filter smoothing the raw sensor readings
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                gravityValues[0] = alpha * gravityValues[0] + (1 - alpha) * event.values[0]
                gravityValues[1] = alpha * gravityValues[1] + (1 - alpha) * event.values[1]
                gravityValues[2] = alpha * gravityValues[2] + (1 - alpha) * event.values[2]
            }

            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticValues[0] = alpha * magneticValues[0] + (1 - alpha) * event.values[0]
                magneticValues[1] = alpha * magneticValues[1] + (1 - alpha) * event.values[1]
                magneticValues[2] = alpha * magneticValues[2] + (1 - alpha) * event.values[2]
            }

            // Both stored vectors feed the rotation matrix on every event, whichever sensor fired;
            // the inclination output is discarded.
            val rotationMatrix = FloatArray(9)
            val result = SensorManager.getRotationMatrix(
                rotationMatrix, FloatArray(9), gravityValues, magneticValues
            )

            // False means no rotation matrix could be built from the current vectors; the dial and
            // the text then keep their last state.
            if (result) {
                val orientationValues = FloatArray(3)
                SensorManager.getOrientation(rotationMatrix, orientationValues)

                val azimuthRadians = orientationValues[0].toDouble()
                // getOrientation gives the azimuth in radians from -π to π; truncating it to Int
                // and wrapping maps it to 0..359, so -90.7° becomes -90 and then 270.
                azimuthDegrees = ((Math.toDegrees(azimuthRadians).toInt()) + 360) % 360

                // The angles are negated so the dial turns against the device heading; it pivots
                // on its own centre, and fillAfter keeps it at the end angle.
                val rotateAnimation = RotateAnimation(
                    -previousAzimuth.toFloat(),
                    -azimuthDegrees.toFloat(),
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )

                rotateAnimation.duration = 500
                rotateAnimation.repeatCount = 0
                rotateAnimation.fillAfter = true

                binding.imageView.startAnimation(rotateAnimation)

                binding.headingText.text = "$azimuthDegrees" + "\u00B0"


                val rotateAnimation2 = RotateAnimation(
                    -previousAzimuth.toFloat(),
                    -azimuthDegrees.toFloat(),
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                // Updated only after both animations are built, so each one starts from the old
                // heading.
                previousAzimuth = azimuthDegrees

                rotateAnimation2.duration = 500
                rotateAnimation2.repeatCount = 0
                rotateAnimation2.fillAfter = true

                binding.imageView.startAnimation(rotateAnimation2)
            }
        }
    }

    override fun onStart() {
        registerSensorListeners()
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        sensorManager?.unregisterListener(this)
    }

    public override fun onViewReady() {
        binding.imageView.requestLayout()
        activity?.let {
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
    }

    override fun onFirstViewCreated() {
        // The ad is requested only while the fragment is attached; the screen event below is
        // posted either way.
        if (isAdded) {
            diComponent.admobNativeAds.loadNativeAd(
                getActivity(),
                binding.frameLayout,
                getStringOrEmpty(R.string.admob_native_all_ids),
                AppConfig.nativeCompass,
                diComponent.stateStore.isPremium(),
                diComponent.networkConnectivity.isInternetAvailable(),
                NativeType.FIX,
                EmptyAdListener()
            )
        }
        AppUtils.postFirebaseEvent("COMPASS_SCREEN")
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    private fun registerSensorListeners() {
        sensorManager?.let { sm ->
            val gSensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val mSensor = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

            // Without both sensors no listener is registered and the toast is shown, which happens
            // on every start and every resume.
            if (gSensor == null || mSensor == null) {
                showToast("Compass not supported!")
            } else {
                // SENSOR_DELAY_GAME gives frequent updates, and each event passes through
                // onSensorChanged.
                sm.registerListener(
                    this, gSensor, SensorManager.SENSOR_DELAY_GAME
                )
                sm.registerListener(
                    this, mSensor, SensorManager.SENSOR_DELAY_GAME
                )
            }
        }
    }

    /**
     * Up is handled like Back and pops this destination only when it is the current one.
     */
    override fun navigateUp() {
        onBackPressed()
    }

    override fun onBackPressed() {
        popFrom(R.id.compassFragment)
    }
}

/*
 * Lets the user speak a place name, looks it up with the platform Geocoder off the main thread,
 * and opens a directions screen from the device's last known location to the first match.
 * onFirstViewCreated wires up the Mapbox map, the style buttons, a banner ad, the back-navigation
 * observer and a non-cancelable progress dialog. The voice button starts the system speech
 * recognizer, and its answer comes back through onActivityResult. The canNavigate flag is shared
 * by the lookup, the coroutine error handler, leaveScreen and the navigateEvent observer, so the
 * screen is not popped while a lookup is running.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.voicenav

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.speech.RecognizerIntent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.CollapsiblePositionType
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation
import com.valtetec.gps.map.navigation.locations.helpers.observers.SingleLiveEvent
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import app.ui.binding.LinearLayoutBinding
import app.ui.binding.MapControlsBinding
import app.update.AppUtils
import app.utils.AndroidUtils.Companion.getScreenHeight
import app.utils.AndroidUtils.Companion.getScreenWidth
import extensions.setSafeOnClickListener
import listeners.VoiceNavigationStyleLoadedListener
import listeners.BannerAdListener
import listeners.RouteDirections
import config.AppConfig
import managers.AdBannerManager
import callbacks.NavigationCallbacks
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.Locale

class VoiceNavigationFragment : BaseFragment<MapControlsBinding>(R.layout.fragment_voice_navigation), OnMapReadyCallback, NavigationCallbacks {
    private val logTag = "VoiceNavigationTag"
    private val admobBannerAds: AdBannerManager by lazy { AdBannerManager() }
    /**
     * Installed on both the outer launch and the inner async. Any failure during the lookup, such
     * as the Geocoder throwing or returning null (which the !! turns into an exception), lands
     * here. It dismisses the dialog on the UI thread, restores canNavigate so the screen can be
     * left again, and shows a toast.
     */
    private val exceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                activity?.runOnUiThread(DismissDialogTask(this@VoiceNavigationFragment))
                canNavigate = true
                showToast("Network Error Please Check your Internet")
                AppUtils.recordException(logTag, exception)
            }
        }
    /**
     * Assigned only in onMapReady. The style buttons, moveCameraTo and moveToDirection read it, so
     * calling them before the map is ready throws UninitializedPropertyAccessException.
     */
    lateinit var map: MapboxMap
    /**
     * Read by leaveScreen: when true, leaving only destroys the banner and clears its container
     * instead of popping the back stack.
     */
    var adShown = false
    var isLeaving = false
    private var canNavigate = true
    /**
     * destination and origin are changed in place and handed to RouteDirections. Either one stays
     * at 0,0 until a lookup or a location fix fills it.
     */
    private val destination = MapLocation(0.0, 0.0)
    private val origin = MapLocation(0.0, 0.0)
    /**
     * A true value pops the screen only while canNavigate is true; a false value is ignored.
     */
    val navigateEvent = SingleLiveEvent<Boolean>()
    private var progressDialog: Dialog? = null

    companion object {
        const val firstIndex = 0
    }

    // Result of the speech recognizer started with request code 11
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!results.isNullOrEmpty()) {
                // Only the recognizer's top hypothesis is geocoded; the other alternatives are
                // dropped.
                val recognizedText: String = results[firstIndex]
                // Starts empty, so a lookup that finds nothing reaches the isNotEmpty check with
                // no address.
                var address: List<Address> = ArrayList()
                // Blocks leaveScreen and the navigateEvent observer from popping the screen while
                // the lookup runs. Every path below sets it back to true.
                canNavigate = false
                activity?.runOnUiThread { progressDialog?.show() }
                activity?.let {
                    CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                        // The blocking Geocoder call runs on the IO dispatcher. await suspends the
                        // Main coroutine until it finishes, so address is set before it is read
                        // below.
                        async(Dispatchers.IO + exceptionHandler) {
                            val geocoder = Geocoder(it, Locale.getDefault())
                            // maxResults of 1 means at most one address comes back, which is why
                            // only firstIndex is read.
                            address = geocoder.getFromLocationName(recognizedText, 1)!!
                        }.await()
                        activity?.runOnUiThread { progressDialog?.dismiss() }
                        canNavigate = true
                        try {
                            // With no match, the dialog is gone and the user stays on this screen
                            // with no message.
                            if (address.isNotEmpty()) {
                                destination.latitude = address[firstIndex].latitude
                                destination.longitude = address[firstIndex].longitude
                                activity?.runOnUiThread { moveToDirection() }
                            }
                        } catch (e: Exception) {
                            AppUtils.recordException(logTag, e)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback?.remove()
    }


    override fun onViewReady() {
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        map = mapboxMap
        binding.mapControlContainer.visibility = View.VISIBLE
        // The style loads asynchronously; the listener gets this fragment so it can carry on once
        // the style is ready.
        mapboxMap.setStyle((Style.Builder().fromUri("mapbox://styles/mapbox/streets-v11")), VoiceNavigationStyleLoadedListener(this))
    }

    override fun onFirstViewCreated() {
        binding.mapView.getMapAsync(this)
        var bannerCustomPosition = CollapsiblePositionType.NONE
        if (isAdded) {
            Log.d("AdsInformation", "Banner Ad Calling")
            // A config value of 1 picks a bottom collapsible banner; any other value keeps NONE.
            // The raw value is also passed to the ad manager.
            if (AppConfig.bannerVoiceNavigation == 1) bannerCustomPosition = CollapsiblePositionType.BOTTOM
            admobBannerAds.loadBannerAd(
                activity,
                binding.frameLayout,
                getStringOrEmpty(R.string.admob_banner_all_ids),
                AppConfig.bannerVoiceNavigation,
                diComponent.stateStore
                    .isPremium(),
                diComponent.networkConnectivity
                    .isInternetAvailable(),
                bannerCustomPosition,
                BannerAdListener(this)
            )
        }
        viewLifecycleOwner.let {
            // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
            navigateEvent.observe(it, Observer {
                if (it) {
                    if (canNavigate) popBackTo(R.id.voiceNavigationFragment)
                }
            })
        }
        binding.voiceButton.setSafeOnClickListener {
            try {
                val i = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                i.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                // Request code 11 must match the check in onActivityResult, or the spoken text is
                // never handled.
                startActivityForResult(i, 11)
            } catch (a: ActivityNotFoundException) {
                // Shown on devices with no activity that can handle speech recognition, instead of
                // crashing.
                showToast(getString(R.string.voice_messge))
            }
        }
        binding.normalMapButton.setSafeOnClickListener {
            // Each button replaces the whole map style by URI, dropping anything the previous
            // style had loaded.
            map.setStyle("mapbox://styles/mapbox/streets-v11")
        }
        binding.satelliteButton.setSafeOnClickListener {
            map.setStyle("mapbox://styles/mapbox/satellite-streets-v11")
        }
        binding.trafficButton.setSafeOnClickListener {
            map.setStyle("mapbox://styles/mapbox/traffic-day-v2")
        }
        activity?.let {
            // Built once here and later shown or dismissed from onActivityResult and
            // DismissDialogTask. It can't be canceled by touch or back, so it stays up until the
            // lookup ends.
            progressDialog = Dialog(it)
            val binding: LinearLayoutBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.dialog_progress,
                    null,
                    false
                )
            progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog?.setContentView(binding.root)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.window
                ?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
            progressDialog?.setCancelable(false)
            binding.container.requestLayout()
            // The container is sized to 90% of the screen width and 10% of the height; for
            // example, a 1080 by 2400 screen gives 972 by 240 pixels.
            binding.container.layoutParams.width =
                (getScreenWidth(activity) *
                        0.9).toInt()
            binding.container.layoutParams.height =
                (getScreenHeight(activity) *
                        0.1).toInt()
        }
        activity?.let {
            val startingAnimation: Animation =
                AnimationUtils.loadAnimation(it, R.anim.zoomin_out)
            binding.voiceButton.startAnimation(startingAnimation)
        }
        AppUtils.postFirebaseEvent("VOICE_NAVIGATION_SCREEN")
    }


    fun leaveScreen() {
        try {
            // isLeaving stays true after the first call, so repeated back or up presses do nothing
            // more.
            if (!isLeaving) {
                isLeaving = true
                if (adShown) {
                    admobBannerAds.destroyBanner()
                    binding.frameLayout.removeAllViews()
                } else if (canNavigate) {
                    popBackTo(R.id.voiceNavigationFragment)
                }
            }
        } catch (exception: Exception) {
            // Reset only on failure, so a later back press can try again.
            isLeaving = false
        }
    }


    fun moveCameraTo(location: Location) {
        // Centers on the location at street-level zoom 15, facing north with no tilt, animated
        // over 1000 ms.
        val position = CameraPosition.Builder()
            .target(LatLng(location.latitude, location.longitude))
            .zoom(15.0).bearing(0.0).tilt(0.0).build()
        map.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000)
    }

    // Opens directions from the start location to the found destination
    private fun moveToDirection() {
        // With no location fix yet, origin keeps its previous value, which is 0,0 on the first
        // trip.
        map.locationComponent.lastKnownLocation?.let { origin.latitude = it.latitude; origin.longitude = it.longitude }
        CoroutineScope(Dispatchers.Main).launch {
            navigateTo(
                R.id.voiceNavigationFragment,
                RouteDirections(origin, destination)
            )
        }
    }


    override fun onAdImpression() {
    }

    override fun navigateUp() {
        leaveScreen()
    }

    override fun onBackPressed() {
        leaveScreen()
    }

    /**
     * A Runnable that holds the fragment so the coroutine error handler can dismiss the dialog
     * through runOnUiThread.
     */
    class DismissDialogTask(val ref: VoiceNavigationFragment) : Runnable {
        override fun run() {
            ref.progressDialog?.dismiss()
        }

    }
}

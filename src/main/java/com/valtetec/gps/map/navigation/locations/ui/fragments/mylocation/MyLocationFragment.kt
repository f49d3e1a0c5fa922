/*
 * Shows the user's current address and lets them open a map screen, copy the address, or share it
 * either as text or as a map link built from the stored coordinates. The location and isIdle
 * fields are shared with CurrentLocationCallback, which fills location and the address view and
 * clears isIdle while its lookup runs. The progress dialog is built in onViewReady, and the
 * callback shows and dismisses it. It exists only after that call, and only if an activity was
 * attached. onFirstViewCreated loads a native ad and posts a delayed runnable on the main looper.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.mylocation

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.ActionOnlyNavDirections
import ui.adapters.EmptyAdListener
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.NativeType
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import config.AppConfig
import app.ui.binding.LinearLayoutBinding
import app.ui.binding.PlaceDetailBindingBase
import app.utils.AndroidUtils
import extensions.setSafeOnClickListener
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.update.AppUtils

class MyLocationFragment : BaseFragment<PlaceDetailBindingBase>(R.layout.fragment_mylocation) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Added to the coroutines that CurrentLocationCallback launches, so their uncaught exceptions
     * are recorded here.
     */
    internal val exceptionHandler = MyLocationExceptionHandler()
    /**
     * Tag the callback passes to recordException when updating the address view fails.
     */
    internal val logTag = "MyLocationTag"

    /**
     * Starts at 0,0. The callback overwrites latitude and longitude in place, so sharing a pin
     * before the first fix sends 0,0.
     */
    internal var location: MapLocation = MapLocation(0.0, 0.0)
    lateinit var fusedLocationClient: com.google.android.gms.location.FusedLocationProviderClient
    /**
     * Null until onViewReady runs with an activity attached. The callback calls it with safe
     * calls, so while it is null, showing and dismissing do nothing.
     */
    @JvmField internal var progressDialog: Dialog? = null

    // False while an address lookup is running; back navigation is ignored meanwhile
    internal var isIdle: Boolean = true

    /**
     * While a lookup is running this does nothing, so the user stays on this screen until the
     * callback sets isIdle back to true.
     */
    override fun navigateUp() {
        if (isIdle) popBackTo(R.id.myLocationFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.remove()
    }

    override fun onBackPressed() {
        if (isIdle) popBackTo(R.id.myLocationFragment)
    }

    override fun onViewReady() {
        // Navigates to the current-location screen only when fine location permission is granted
        // and the GPS provider is enabled. Otherwise the tap does nothing, and no prompt is shown.
        binding.btnSeeMap.setSafeOnClickListener {
            val permissionActivity = activity
            var hasLocationPermission = false
            if (permissionActivity != null) {
                try {
                    // If the check throws, the exception is recorded and permission is treated as
                    // not granted.
                    hasLocationPermission = ContextCompat.checkSelfPermission(
                        permissionActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                } catch (e: Exception) {
                    AppUtils.recordException("locationTag", e)
                }
            }
            if (hasLocationPermission) {
                var isGpsEnabled = false
                val gpsActivity = activity
                if (gpsActivity != null) {
                    try {
                        val locationManager =
                            gpsActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        // A missing activity or a failed lookup leaves isGpsEnabled false, so
                        // navigation is skipped.
                        isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    } catch (e: Exception) {
                        AppUtils.recordException("locationTag", e)
                    }
                }
                if (
                    isGpsEnabled
                ) navigateWithDirections(
                    R.id.myLocationFragment,
                    ActionOnlyNavDirections(R.id.action_myLocationFragment_to_currentLocationFragment)
                )
            }
        }
        binding.btnCopy.setSafeOnClickListener {
            val copyActivity = activity
            // Copies whatever tvAddress shows at the moment of the tap, which may be text from
            // before any lookup has finished.
            val text = binding.tvAddress.text.toString()
            if (copyActivity != null) {
                try {
                    val clipboardManager =
                        copyActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("simple text", text)
                    clipboardManager.setPrimaryClip(clipData)
                } catch (e: Exception) {
                    AppUtils.recordException("copyClipboardData", e)
                }
            }
            // The toast is shown even when there was no activity or the copy threw, because it
            // sits outside both checks.
            showToast(getString(R.string.address_copied))
        }
        binding.btnShareAddress.setSafeOnClickListener {
            val shareActivity = activity
            val data = binding.tvAddress.text.toString()
            if (shareActivity != null) {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Data")
                    intent.putExtra(Intent.EXTRA_TEXT, data)
                    // Wrapped in a chooser so the user picks the receiving app each time. A
                    // failure to start it is recorded under shareTextData.
                    shareActivity.startActivity(Intent.createChooser(intent, "Choose to share"))
                } catch (e: Exception) {
                    AppUtils.recordException("shareTextData", e)
                }
            }
        }
        binding.btnSharePin.setSafeOnClickListener {
            // The link is built from the stored coordinates. For example, latitude 48.85 and
            // longitude 2.35 put q=48.85,2.35 in the query.
            val data = " http://maps.google.com/maps?q=${location.latitude},${location.longitude}&iwloc=A"
            val shareActivity = activity
            if (shareActivity != null) {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Data")
                    intent.putExtra(Intent.EXTRA_TEXT, data)
                    shareActivity.startActivity(Intent.createChooser(intent, "Choose to share"))
                } catch (e: Exception) {
                    AppUtils.recordException("shareTextData", e)
                }
            }
        }
        // The dialog can't be cancelled by touch or by back, so only the callback's dismiss closes
        // it.
        activity?.let { dialogActivity ->
            progressDialog = Dialog(dialogActivity)
            val dialogBinding = DataBindingUtil.inflate<LinearLayoutBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_progress,
                null,
                false
            )
            progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog?.setContentView(dialogBinding.root)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog?.setCancelable(false)
            // Size the dialog content relative to the screen
            dialogBinding.container.requestLayout()
            dialogBinding.container.layoutParams.width =
                (AndroidUtils.getScreenWidth(activity) * 0.9).toInt()
            dialogBinding.container.layoutParams.height =
                (AndroidUtils.getScreenHeight(activity) * 0.1).toInt()
        }
    }

    override fun onFirstViewCreated() {
        // The ad is requested only while the fragment is added. The premium state and the current
        // connectivity are passed along with the ad ids.
        if (isAdded) {
            diComponent.admobNativeAds.loadNativeAd(
                activity,
                binding.adsPlaceHolder,
                getStringOrEmpty(R.string.admob_native_all_ids),
                AppConfig.nativeMyLocation,
                diComponent.stateStore.isPremium(),
                diComponent.networkConnectivity.isInternetAvailable(),
                NativeType.LARGE,
                EmptyAdListener()
            )
        }
        // Runs 500 ms later on the main looper, whether or not the ad load above ran.
        Handler(Looper.getMainLooper()).postDelayed(
            FragmentActionRunnable(this, 0),
            500L
        )
        AppUtils.postFirebaseEvent("MY_LOCATION_SCREEN")
    }

    /**
     * Records any uncaught coroutine exception under MyLocationTag. Because it is a context
     * element keyed by CoroutineExceptionHandler, it can be joined to a dispatcher with plus, as
     * the callback does.
     */
    class MyLocationExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppUtils.recordException("MyLocationTag", exception)
        }

    }
}

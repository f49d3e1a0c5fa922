/*
 * Collects a start and a destination and hands them to the route screen as two MapLocation objects
 * that are filled in place. The start comes from the last known device location, or from a spoken
 * place name geocoded into it. The destination text drives a debounced suggestion search and is
 * geocoded again when Start is tapped. Each lookup runs on the IO dispatcher behind the progress
 * dialog, and failures go to exceptionHandler.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.routefinder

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
import android.view.View
import android.view.Window
import androidx.lifecycle.lifecycleScope
import app.navigation2.RouteFinderCancelDismisser
import app.navigation2.RouteFinderEditorActionListener
import app.navigation2.RouteFinderErrorDismisser
import app.navigation2.RouteFinderProgressDismisser
import app.navigation2.RouteFinderSearchDismisser
import app.navigation2.RouteFinderSuccessCallback
import app.navigation2.RouteFinderTextUpdater
import app.navigation2.SearchTextWatcher
import app.ui.binding.AbstractSearchBinding
import app.update.AppUtils
import com.google.android.gms.location.LocationServices
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.NativeType
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import config.AppConfig
import extensions.setSafeOnClickListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.AddressSelectionListener
import listeners.RouteDirections
import ui.adapters.EmptyAdListener
import ui.adapters.SearchAddressAdapter
import java.util.Locale

/**
 * Route finder: the start is the user's location or a spoken place, the destination is typed (with
 * up to five address suggestions) or spoken; Start looks the destination up and opens the route.
 */
class RouteFinderFragment : BaseFragment<AbstractSearchBinding>(R.layout.fragment_route_finder), AddressSelectionListener {
    @JvmField
    var dialog: Dialog? = null
    /**
     * Both ends start at 0,0 and are overwritten only by a lookup or a known location. With no
     * last location and no spoken start, 0,0 is sent as the start.
     */
    private val startLocation = MapLocation(0.0, 0.0)
    private val endLocation = MapLocation(0.0, 0.0)
    private val searchAdapter = SearchAddressAdapter(this)
    /**
     * Catches failures of the lookup coroutines, including a null list from the geocoder, and
     * closes the dialog on the UI thread.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        activity?.runOnUiThread(RouteFinderErrorDismisser(this))
        showToast("Network Error Please Check your Internet")
        AppUtils.recordException("RouteFinder", e)
    }

    override fun onFirstViewCreated() {
        dialog = Dialog(requireActivity()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_progress)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
        }
        binding.rvSearchLocation.adapter = searchAdapter
        binding.etDestinationText.setOnEditorActionListener(RouteFinderEditorActionListener(this))
        // Holds the latest field text; the watcher pushes each edit into it.
        val searchFlow = MutableStateFlow("")
        binding.etDestinationText.addTextChangedListener(SearchTextWatcher(searchFlow))
        // If the user types Par, Pari and Paris within 300 ms, only Paris is searched. mapLatest
        // cancels a lookup still running when newer text arrives, flowOn moves the upstream steps
        // (geocoding included) to IO, and a geocoder error becomes null.
        lifecycleScope.launch {
            // Text set while the field has no focus (a picked or spoken destination) is not searched.
            searchFlow.debounce(300).filter { it.isNotEmpty() && binding.etDestinationText.hasFocus() }.distinctUntilChanged()
                .mapLatest { runCatching { geocoder().getFromLocationName(it, 5) }.getOrNull() }
                .flowOn(Dispatchers.IO)
                .collect {
                    // Null or empty results hide the list, and collection runs on the lifecycle
                    // scope's main thread.
                    binding.rvSearchLocation.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                    searchAdapter.submitList(it)
                }
        }
        binding.btnStartVoice.setSafeOnClickListener { listen(START_CODE) }
        binding.btnDestinationVoice.setSafeOnClickListener { listen(DESTINATION_CODE) }
        binding.btnStartNav.setSafeOnClickListener {
            // The field text is geocoded anew here, even if it came from a picked suggestion, and
            // only the first match is used.
            val destination = binding.etDestinationText.text.toString()
            if (destination.isEmpty()) {
                showToast(getString(R.string.please_enter_destination))
            } else {
                geocode(destination, endLocation, RouteFinderSearchDismisser(this)) {
                    // Runs only if the lookup found a place; otherwise the dialog closes and
                    // nothing navigates.
                    navigateWithDirections(R.id.routeFinderFragment,
                        RouteDirections(startLocation, endLocation, R.id.action_routeFinderFragment_to_routeDirectionFragment))
                }
            }
        }
        // A null last location leaves the start unchanged.
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
            .addOnSuccessListener(RouteFinderSuccessCallback { location: Any? ->
                (location as? Location)?.let { startLocation.latitude = it.latitude; startLocation.longitude = it.longitude }
            })
        // The route-finder switch and connectivity decide the ad: a switch of 0, a premium user or
        // no internet hides the placeholder.
        diComponent.admobNativeAds.loadNativeAd(activity, binding.adsPlaceHolder, getStringOrEmpty(R.string.admob_native_all_ids),
            AppConfig.nativeRouteFinder, diComponent.stateStore.isPremium(), diComponent.networkConnectivity.isInternetAvailable(),
            NativeType.LARGE, EmptyAdListener())
    }

    override fun onAddressSelected(address: Address) {
        binding.rvSearchLocation.visibility = View.GONE
        hideKeyboard()
        // Focus is dropped before the text is set, so when the debounced value reaches the focus
        // check the address is not searched again and the list stays hidden.
        binding.etDestinationText.clearFocus()
        binding.etDestinationText.setText(address.getAddressLine(0))
    }

    private fun geocoder() = Geocoder(requireContext(), Locale.getDefault())

    /** Looks up one place for name behind the progress dialog, keeps it in target, then runs next. */
    private fun geocode(name: String, target: MapLocation, dismisser: Runnable, next: () -> Unit) {
        hideKeyboard()
        dialog?.show()
        lifecycleScope.launch(exceptionHandler) {
            // At most one match is asked for; a null list fails the coroutine and goes to
            // exceptionHandler.
            val found = withContext(Dispatchers.IO) { geocoder().getFromLocationName(name, 1)!! }
            // The dismisser runs whether or not a match was found.
            dismisser.run()
            found.firstOrNull()?.let { target.latitude = it.latitude; target.longitude = it.longitude; next() }
        }
    }

    private fun listen(requestCode: Int) {
        try {
            startActivityForResult(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), requestCode)
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.voice_messge))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first recognised phrase is used; a cancelled or empty result changes nothing.
        val text = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        if (resultCode != Activity.RESULT_OK || text == null) return
        if (requestCode == START_CODE) {
            // A spoken start is geocoded into startLocation and, if a match is found, shown
            // through RouteFinderTextUpdater.
            geocode(text, startLocation, RouteFinderProgressDismisser(this)) { RouteFinderTextUpdater(this, text).run() }
        } else if (requestCode == DESTINATION_CODE) {
            // A spoken destination only fills the field; it is looked up when Start is tapped.
            binding.etDestinationText.setText(text)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A lookup still running is cancelled with this screen, so its dialog is closed here.
        RouteFinderCancelDismisser(this).run()
    }

    override fun onBackPressed() = popBackTo(R.id.routeFinderFragment)

    override fun navigateUp() = popBackTo(R.id.routeFinderFragment)

    companion object {
        // These request codes tell the two voice buttons' results apart in onActivityResult.
        const val START_CODE = 12
        const val DESTINATION_CODE = 13
    }
}

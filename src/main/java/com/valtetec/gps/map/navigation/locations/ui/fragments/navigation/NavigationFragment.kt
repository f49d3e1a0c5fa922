/*
 * Lets the user type a destination, shows live address suggestions from the platform Geocoder
 * while typing, and geocodes the entered text into an end point when the start button is pressed.
 * Typed text feeds a state flow that is debounced, filtered and switched to the newest query, and
 * the results fill a list whose taps come back through onAddressSelected. The start button runs a
 * one-result lookup on IO behind a non-cancelable progress dialog, and searchFinished blocks back
 * navigation until that lookup ends normally or through the error handler. The last known device
 * position becomes the start point, and both points go to the direction screen in moveToDirection.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.navigation

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ui.adapters.SearchAddressAdapter
import app.update.AppUtils.postFirebaseEvent
import app.update.AppUtils.recordException
import app.ui.binding.LinearLayoutBinding
import app.ui.binding.NavigationSearchBindingBase
import app.utils.AndroidUtils
import extensions.setSafeOnClickListener
import listeners.AddressSelectionListener
import app.navigation.ActionNavigationFragmentToDirectionFragment
import app.navigation.DismissDialogTask
import app.navigation.EditorDoneListener
import app.navigation.SearchTextWatcher
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.NativeType
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import ui.adapters.EmptyAdListener
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.Locale

class NavigationFragment : BaseFragment<NavigationSearchBindingBase>(R.layout.fragment_navigation), AddressSelectionListener {
    val logTag = "NavigationTag"
    /**
     * Shared by the start button's scope and its async child, so a failure in either ends in the
     * same cleanup.
     */
    private val exceptionHandler = CoroutineErrorHandler()
    var progressDialog: Dialog? = null
    /**
     * False only while the start-button lookup runs, and back handling is ignored during that
     * time; it is set true again after the await or in the handler.
     */
    private var searchFinished = true
    private lateinit var searchAdapter: SearchAddressAdapter
    /**
     * Both points hold 0,0 until the location callback or a geocode result overwrites them, so
     * directions requested earlier carry 0,0.
     */
    private var startLocation = MapLocation(0.0,0.0)
    private var endLocation = MapLocation(0.0,0.0)

    private inner class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Reached when getFromLocationName throws, for example with no network, or when the !!
        // meets a null list; the dismissal goes through runOnUiThread so it does not depend on
        // which thread reports the failure.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            activity?.runOnUiThread {
                progressDialog?.dismiss()
            }
            // Re-enables back navigation so a failed lookup does not leave the screen stuck.
            searchFinished = true
            showToast("Network Error Please Check your Internet")
            recordException(logTag, exception)
        }
    }
    override fun onAddressSelected(address: Address) {
        // The list is hidden and focus cleared before setText, so the text change that setText
        // fires fails the hasFocus filter and starts no new suggestion search for the chosen line.
        binding.rvSearchLocation.visibility = View.GONE
        hideKeyboard()
        binding.etSearchText.clearFocus()
        binding.etSearchText.setText(address.getAddressLine(0))
    }

    override fun navigateUp() {
        if (searchFinished){
            popBackTo(R.id.navigationFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the back callback kept by the base class from handling back after the fragment is
        // destroyed.
        backPressedCallback?.remove()
    }
    override fun onBackPressed() {
        if (searchFinished){
            popBackTo(R.id.navigationFragment)
        }
    }
    override fun onViewCreatedOneTime() {
        binding.btnStartNav.setSafeOnClickListener {
            // Blank input shows a toast instead of starting a lookup.
            if (binding.etSearchText.text.toString().isNotEmpty()) {
                hideKeyboard()
                val destination = binding.etSearchText.text.toString()
                var addresses: List<Address> = ArrayList()
                // Back is blocked before the dialog appears, so no pop can happen while the lookup
                // is pending.
                searchFinished = false
                activity?.runOnUiThread {
                    progressDialog?.show()
                }
                activity?.apply {
                    // This scope is not tied to the fragment lifecycle; the handler is attached
                    // both here and on the async child.
                    CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                        async(Dispatchers.IO + exceptionHandler) {
                            // maxResults is 1, so at most one address comes back, and a null
                            // result is turned into an exception by !!.
                            addresses = Geocoder(this@apply, Locale.getDefault()).getFromLocationName(destination, 1)!!
                        }.await()
                        // The dialog is dismissed before results are checked; an empty list
                        // therefore closes it silently and leaves endLocation unchanged.
                        activity?.runOnUiThread(DismissDialogTask(this@NavigationFragment))
                        searchFinished = true
                        try {
                            if (addresses.isNotEmpty()) {
                                // Mutates the existing endLocation object in place rather than
                                // replacing it.
                                endLocation.apply {
                                    latitude = addresses[0].latitude
                                    longitude = addresses[0].longitude
                                }
                                activity?.runOnUiThread(AddressTextUpdater(this@NavigationFragment, addresses))
                            }
                        } catch (e: Exception) {
                            recordException(logTag, e)
                        }
                    }
                }
            }
            else{
                showToast(getString(R.string.please_enter_destination))
            }
        }
        activity?.apply {
            // The dialog is built here, after the click listener is registered, but a press only
            // shows it later; if activity is null it stays null and show does nothing.
            progressDialog = Dialog(this)
            val dialogView = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_progress,
                null,
                false
            ) as LinearLayoutBinding
            progressDialog?.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(dialogView.root)
                // Without outside-touch and back cancellation, only the dismiss calls can close
                // the dialog.
                setCanceledOnTouchOutside(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCancelable(false)
            }

            val padding = 0.1
            // For a 1080 by 2400 screen this gives 972 (90 percent of the width) by 240 (10
            // percent of the height).
            val width = (AndroidUtils.getScreenWidth(this) * (1 - padding)).toInt()
            val height = (AndroidUtils.getScreenHeight(this) * 0.1).toInt()
            dialogView.container.apply {
                requestLayout()
                layoutParams.width = width
                layoutParams.height = height
            }
        }
        // Ad loading is skipped while the fragment is not attached.
        if (isAdded) {
            val nativeAdHelper = diComponent.admobNativeAds
            val placeHolder = binding.adsPlaceHolder
            nativeAdHelper(
                activity = activity,
                placeHolder = placeHolder,
                nativeId = getStringOrEmpty(R.string.admob_native_all_ids),
                isPremium = diComponent.stateStore.isPremium(),
                canRequestAds = diComponent.networkConnectivity.isInternetAvailable(),
                hasUserConsent = diComponent.networkConnectivity.isInternetAvailable(),
                nativeType = NativeType.LARGE,
                EmptyAdListener()
            )
        }
        searchAdapter = SearchAddressAdapter(this)
        binding.rvSearchLocation.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = searchAdapter
        }
        // Runs in lifecycleScope, so the suggestion pipeline is cancelled with the fragment.
        lifecycleScope.launch(Dispatchers.Main) {
            // The initial empty value fails the isNotEmpty filter, so no search runs at start.
            val searchFlow = MutableStateFlow("")
            binding.etSearchText.addTextChangedListener(SearchTextWatcher(searchFlow))
            // Typing "Par" then "Paris" within 300 ms sends only "Paris"; a repeat of the same
            // query is skipped, and flatMapLatest cancels a lookup still running for an older
            // query.
            searchFlow.debounce(300)
                    .filter { it.isNotEmpty() && binding.etSearchText.hasFocus() }
                    .distinctUntilChanged()
                .flatMapLatest {
                    dataFromNetwork(it)
                        .catch {
                            // A geocoder failure becomes null, which hides the list instead of
                            // ending the flow.
                            emit(null)
                        }
                }
                .flowOn(Dispatchers.Default)
                .collect { locations ->
                    Log.e("Locations ", locations.toString())
                    // Both null and an empty result hide the suggestions.
                    if (locations.isNullOrEmpty()) {
                        binding.rvSearchLocation.visibility = View.GONE
                    }
                    else{
                        binding.rvSearchLocation.visibility = View.VISIBLE
                        searchAdapter.submitList(locations)
                    }
                }
        }
        binding.etSearchText.setOnEditorActionListener(EditorDoneListener(this))
        postFirebaseEvent("NAVIGATION_SCREEN")
    }
    /**
     * Returns up to five candidates on IO; requireContext throws if the fragment is detached when
     * the lookup starts.
     */
    private fun dataFromNetwork(query: String): Flow<List<Address>?> = flow {
        val response = Geocoder(requireContext(), Locale.getDefault()).getFromLocationName(query, 5)
        emit(response)
    }.flowOn(Dispatchers.IO)

    override fun onViewReady() {
        binding.btnStartNav.visibility = View.VISIBLE
        // getCurrentLocation runs 500 ms after the view is ready.
        Handler(Looper.getMainLooper()).postDelayed({
            getCurrentLocation(this)
        },500)
    }
    fun moveToDirection(){
        lifecycleScope.launch {
            // Uses whatever points are held now, so pressing before a successful geocode sends the
            // 0,0 end point.
            val action = ActionNavigationFragmentToDirectionFragment(startLocation,endLocation)
            navigateWithDirections(R.id.navigationFragment,action)
        }
    }
    companion object {
        const val UNUSED_INDEX = 0

        /**
         * Does nothing without an activity; when lastLocation yields null, with no cached fix,
         * startLocation keeps its earlier value.
         */
        private fun getCurrentLocation(fragment: NavigationFragment) {
            fragment.activity?.let {activity->
                val fusedLocationClient: FusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(activity)

                fusedLocationClient.lastLocation
                    .addOnSuccessListener{ lastLocation: Location? ->
                        lastLocation?.let {
                            fragment.startLocation = MapLocation(lastLocation.latitude, lastLocation.longitude)
                        }
                    }
            }
        }
    }
}

/*
 * Shows a weather forecast for the device's last known location, with the content chosen by the
 * forecastType navigation argument. Once location permission is confirmed, one last-location
 * request fans out into two independent jobs: a geocoder lookup that fills in the place name, and
 * a weather flow collection that fills the main, hourly, daily or temperature sections and picks
 * which ad to load. Leaving the screen goes through a pending-navigation flag shared with the
 * banner listener. When a banner is showing, the pop-back is delayed until the banner reports
 * dismissal through navigateEvent.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.weather

import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.CollapsiblePositionType
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.NativeType
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.weathermodels.DetailsList
import com.valtetec.gps.map.navigation.locations.helpers.observers.SingleLiveEvent
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import config.AppConfig
import managers.AdBannerManager
import callbacks.AdListener
import app.update.AppUtils
import app.ui.binding.TodayWeatherBindingBase
import ui.adapters.DailyWeatherAdapter
import ui.adapters.HourlyWeatherAdapter
import forecast.TodayWeatherFragmentArgs
import icons.WeatherIconMapper
import managers.LastLocationFailureListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.ArrayList
import java.util.Locale

/**
 * Binds to R.layout.fragment_today_weather. The loading, not-found and per-section group
 * containers are toggled here by hand, so each path must hide loading itself.
 */
class TodayWeatherFragment :
    BaseFragment<TodayWeatherBindingBase>(R.layout.fragment_today_weather) {

    /**
     * Assigned in onFirstViewCreated only when an activity is present; it is read only inside that
     * same block.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var hourlyWeatherAdapter: HourlyWeatherAdapter
    private lateinit var dailyWeatherAdapter: DailyWeatherAdapter
    private val args: TodayWeatherFragmentArgs by navArgs()
    /**
     * Starts at 0.0, 0.0 and is updated in place from the last location before geocoding reads it.
     */
    private var currentLocation = MapLocation(0.0, 0.0)
    /**
     * Reused across emissions; setDailyData clears it before refilling it.
     */
    private val dailyForecastList: ArrayList<DetailsList> = arrayListOf()

    // Any failure in the location/address coroutines is reported as a network problem
    private val exceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            showToast("Network Error Please Check your Internet")
        }
    }

    override fun onViewReady() {
    }

    override fun onFirstViewCreated() {
        hourlyWeatherAdapter = HourlyWeatherAdapter()
        dailyWeatherAdapter = DailyWeatherAdapter()
        // With no activity, nothing in this block runs, so the screen keeps its initial loading
        // state.
        activity?.let { it ->
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
            // Either fine or coarse permission is enough. With neither, no location or weather
            // request is made and the screen shows not found.
            if ((ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
            ) {
                // The success listener runs on the main thread, so the binding can be touched
                // directly. A null location falls through to the run block below.
                fusedLocationClient.lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { location ->
                    location?.let {
                        currentLocation.latitude = it.latitude
                        currentLocation.longitude = it.longitude
                        // Stays empty unless the lookup succeeds, so a failed lookup leaves the
                        // name view untouched.
                        var addressList: List<Address> = ArrayList()
                        activity?.let {
                            // If the geocoder throws, or returns null and the !! throws, the
                            // failure moves up to this launch. The exception handler then shows
                            // its toast, and the try block below never runs.
                            CoroutineScope(Dispatchers.Main + exceptionHandler).launch{
                                async(Dispatchers.IO + exceptionHandler){
                                    val geocoder = Geocoder(it, Locale.getDefault())
                                    addressList = geocoder.getFromLocation(currentLocation.latitude,currentLocation.longitude,1)!!
                                }.await()
                                try {
                                    // Only the first address is used. An empty result leaves the
                                    // current name in place, while a null locality shows "Unknown
                                    // Place".
                                    if (addressList.isNotEmpty()) {
                                        val placeName = addressList[0].locality
                                        if (placeName != null) {
                                            binding.weatherTopLayout.nameView.text = placeName
                                        } else {
                                            binding.weatherTopLayout.nameView.text = "Unknown Place"
                                        }
                                    }
                                } catch (e: Exception) {
                                    AppUtils.recordException("findAddressTAG", e)
                                }
                            }
                        }
                        // Runs alongside the geocoding job, so the name and the weather may appear
                        // in either order. The coordinates here come straight from the location,
                        // not from currentLocation.
                        lifecycleScope.launchWhenStarted {
                            diComponent.weatherViewModel.getWeatherFromOnlineApi(
                                it.latitude.toString(),
                                it.longitude.toString()

                            ).collectLatest { weatherModelState ->
                                if (isAdded) {
                                    try {
                                        // This check guarantees a non-empty list, so the setters
                                        // below can index [0].
                                        if (!weatherModelState.forecastList.isNullOrEmpty()) {
                                            // Called on every non-empty emission, before the
                                            // sections are filled.
                                            showAdsForForecastType()
                                            // Compares forecastType with localized strings. The
                                            // today type fills main, hourly and daily, hourly
                                            // fills main and hourly, daily fills main and daily,
                                            // and temperature fills main and temperature. A type
                                            // that matches none of these fills nothing and leaves
                                            // the loading container visible.
                                            when (args.forecastType) {
                                                getStringOrEmpty(R.string.today_forecast) -> {
                                                    setMainWeatherData(weatherModelState.forecastList)
                                                    setHourlyData(weatherModelState.forecastList)
                                                    setDailyData(
                                                        weatherModelState.forecastList
                                                    )
                                                }

                                                getStringOrEmpty(R.string.hourly_forecast) -> {
                                                    setMainWeatherData(weatherModelState.forecastList)
                                                    setHourlyData(weatherModelState.forecastList)
                                                }

                                                getStringOrEmpty(R.string.daily_forecast) -> {
                                                    setMainWeatherData(weatherModelState.forecastList)
                                                    setDailyData(weatherModelState.forecastList)
                                                }
                                                getStringOrEmpty(R.string.temperature) -> {
                                                    setMainWeatherData(weatherModelState.forecastList)
                                                    setTemperatureData(weatherModelState.forecastList)
                                                }
                                            }
                                        } else {
                                            // A null or empty forecast ends loading and shows not
                                            // found. No ad is requested in that case.
                                            binding.loadingContainer.visibility = View.GONE
                                            binding.notFoundContainer.visibility = View.VISIBLE
                                        }
                                    } catch (e: Exception) {
                                        AppUtils.recordException("fetchingWeatherDetailsTAG", e)
                                    }
                                }
                            }
                        }
                    } ?: run {
                        // Reached when the last location is null. The isAdded check guards against
                        // a callback arriving after the fragment has been detached.
                        if (isAdded) {
                            binding.loadingContainer.visibility = View.GONE
                            binding.notFoundContainer.visibility = View.VISIBLE
                        }
                    }
                }.addOnFailureListener(TaskExecutors.MAIN_THREAD, LastLocationFailureListener(2, this))
            } else {
                // The no-permission path is handled the same way as a null location.
                binding.loadingContainer.visibility = View.GONE
                binding.notFoundContainer.visibility = View.VISIBLE
            }
        }
        // Uses the view lifecycle owner, so the observer goes away with the view. A true value
        // pops back the same way leaveScreen does when no banner is loaded.
        navigateEvent.observe(viewLifecycleOwner) {
            if (it) {
                popBackTo(R.id.todayWeatherFragment)
            }
        }
    }

    /**
     * Only the first entry's weatherList is checked before the whole list goes to the adapter. An
     * empty list would throw at it[0], and the catch would record it with loading already hidden.
     */
    private fun setHourlyData(forecastList: List<DetailsList>?) {
        try {
            binding.loadingContainer.visibility = View.GONE
            forecastList?.let {
                if (it[0].weatherList.isNotEmpty()) {
                    binding.groupHourlyContainer.visibility = View.VISIBLE
                    hourlyWeatherAdapter.submitList(it)
                    // The adapter is assigned after submitList. The same adapter instance is
                    // reattached on every emission.
                    binding.rvHourlyWeather.adapter = hourlyWeatherAdapter
                } else {
                    binding.notFoundContainer.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            AppUtils.recordException("setHourlyDataTAG", e)
        }
    }

    /**
     * Keeps only the entries whose dateText ends in "00:00:00", ignoring case. For example, an
     * entry ending "03:00:00" is skipped, and one with a null dateText is skipped too, because
     * null == true is false.
     */
    private fun setDailyData(forecastList: List<DetailsList>?) {
        try {
            binding.loadingContainer.visibility = View.GONE
            forecastList?.let {
                if (it[0].weatherList.isNotEmpty()) {
                    binding.groupDailyContainer.visibility = View.VISIBLE
                    // One entry per day: the forecast for midnight
                    dailyForecastList.clear()
                    forecastList.forEach { weatherDataModel: DetailsList ->
                        if (weatherDataModel.dateText?.endsWith("00:00:00", true) == true
                        ) {
                            dailyForecastList.add(weatherDataModel)
                        }
                    }
                    // The adapter receives a copy, so a later clear() of dailyForecastList cannot
                    // change the list the adapter holds.
                    dailyWeatherAdapter.submitList(dailyForecastList.toList())
                    binding.rvDailyWeather.adapter = dailyWeatherAdapter
                } else {
                    binding.notFoundContainer.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            AppUtils.recordException("setDailyDataTAG", e)
        }
    }

    /**
     * The first forecast entry is treated as the current conditions. Its first weather item
     * supplies the description and the icon code passed to WeatherIconMapper.
     */
    private fun setMainWeatherData(forecastList: List<DetailsList>?) {
        try {
            val weatherTopLayout = binding.weatherTopLayout
            binding.loadingContainer.visibility =
                View.GONE
            forecastList?.let {
                if (it[0].weatherList.isNotEmpty()) {
                    binding.groupTodayContainer.visibility = View.VISIBLE
                    weatherTopLayout.conditionView.text = it[0].weatherList[0].description
                    AppUtils.loadImageInto(
                        weatherTopLayout.iconView,
                        WeatherIconMapper.getIconRes(it[0].weatherList[0].icon)
                    )
                    // toInt truncates toward zero, so 21.8 shows as " 21°C" and -3.7 shows as "
                    // -3°C". The text keeps its leading space.
                    weatherTopLayout.temperatureView.text =
                        " ${it[0].weatherMain.temperature.toInt()}°C"
                } else {
                    binding.notFoundContainer.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            AppUtils.recordException("setMainWeatherDataTAG", e)
        }
    }

    /**
     * Unlike the other setters, this checks the list itself rather than the first entry's
     * weatherList. The minimum and maximum are both read from the first entry and truncated the
     * same way, so 14.9 shows as " 14°C".
     */
    private fun setTemperatureData(forecastList: List<DetailsList>?) {
        try {
            val temperatureLayout = binding.temperatureWeatherLayout
            binding.loadingContainer.visibility =
                View.GONE
            forecastList?.let {
                if (it.isNotEmpty()) {
                    binding.groupTempContainer.visibility = View.VISIBLE
                    temperatureLayout.tvMinimumTemp.text = " ${it[0].weatherMain.temperatureMin.toInt()}°C"
                    temperatureLayout.tvMaximumTemp.text = " ${it[0].weatherMain.temperatureMax.toInt()}°C"
                } else {
                    binding.notFoundContainer.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            AppUtils.recordException("setTemperatureData", e)
        }
    }

    /**
     * Set to true only by the banner listener's onAdDismissed, and only while navigationPending is
     * true.
     */
    private val navigateEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val admobBannerAds: AdBannerManager by lazy { AdBannerManager() }

    // Leaving the screen: close a loaded banner first, navigation follows once it is closed
    fun leaveScreen() {
        try {
            if (!navigationPending) {
                navigationPending = true
                if (isBannerLoaded) {
                    admobBannerAds.destroyBanner()
                    binding.bannerPlaceHolder.removeAllViews()
                } else {
                    popBackTo(R.id.todayWeatherFragment)
                }
            }
        } catch (e: Exception) {
            navigationPending = false
        }

    }

    /**
     * The system back press and the toolbar back button share the same exit path through
     * leaveScreen.
     */
    override fun handleBackPress() {
        leaveScreen()
    }

    override fun handleToolbarBack() {
        leaveScreen()
    }

    /**
     * Removes the base class's back-press callback, if there is one, after the base teardown has
     * run.
     */
    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback?.remove()
    }

    companion object {
        const val INDEX = 0
    }

    /**
     * Today and daily get a banner, while hourly and temperature get a native ad. Any other type
     * loads no ad.
     */
    fun showAdsForForecastType() {
        when (args.forecastType) {
            getStringOrEmpty(R.string.today_forecast) -> {
                loadBannerAd()
            }

            getStringOrEmpty(R.string.hourly_forecast) -> {
                loadNativeAd()
            }

            getStringOrEmpty(R.string.daily_forecast) -> {
                loadBannerAd()
            }

            getStringOrEmpty(R.string.temperature) -> {
                loadNativeAd()
            }
        }
    }

    /**
     * Set by the banner listener and read by leaveScreen to decide whether navigation must wait.
     */
    private var isBannerLoaded = false
    /**
     * Stays true after a successful pop. A reset happens only when leaveScreen throws.
     */
    private var navigationPending = false

    /**
     * Does nothing once the fragment is detached. The premium and connectivity states are read at
     * call time and passed to the manager.
     */
    fun loadBannerAd() {
        var collapsiblePosition = CollapsiblePositionType.NONE
            if (isAdded) {
                Log.d("AdsInformation","Banner Ad Calling")
                // When bannerWeatherForecast is 1, the banner collapses to BOTTOM. Any other
                // value, such as 0 or 2, gives NONE.
                collapsiblePosition =
                    if (AppConfig.bannerWeatherForecast == 1) {
                        CollapsiblePositionType.BOTTOM
                    } else {
                        CollapsiblePositionType.NONE
                    }
                admobBannerAds.loadBannerAd(
                    activity,
                    binding.bannerPlaceHolder,
                    getStringOrEmpty(R.string.admob_banner_all_ids),
                    AppConfig.bannerWeatherForecast,
                    diComponent.stateStore.isPremium(),
                    diComponent.networkConnectivity.isInternetAvailable(),
                    collapsiblePosition,
                    object : AdListener {
                        override fun onAdLoaded() {
                            // Marks the banner as loaded, so a later leaveScreen will close it
                            // first instead of popping straight away.
                            isBannerLoaded = true
                        }

                        // This is the only place that completes a deferred exit. The pop happens
                        // only if leaveScreen has already set navigationPending.
                        override fun onAdDismissed() {
                            isBannerLoaded = false
                            if (navigationPending) {
                                navigateEvent.value = true
                            }

                        }

                        override fun onAdClicked() {}
                        override fun onAdImpression() {}
                        override fun onAdOpened() {}
                        override fun onAdFailedToLoad(adError: String) {}
                        override fun onAdShown() {}
                        override fun onAdClosed() {}

                    }
                )
            }
        }

        /**
         * The native ad uses NativeType.FIX, and none of its callbacks change state. Because of
         * that, leaveScreen never waits on a native ad.
         */
        fun loadNativeAd(){
            if (isAdded) {
                diComponent.admobNativeAds.loadNativeAd(
                    activity,
                    binding.nativePlaceHolder,
                    getStringOrEmpty(R.string.admob_native_all_ids),
                    AppConfig.nativeWeatherForecast,
                    diComponent.stateStore.isPremium(),
                    diComponent.networkConnectivity.isInternetAvailable(),
                    NativeType.FIX,
                    object : AdListener {
                        override fun onAdLoaded() {

                        }

                        override fun onAdClosed() {

                        }

                        override fun onAdClicked() {

                        }

                        override fun onAdImpression() {

                        }

                        override fun onAdOpened() {

                        }

                        override fun onAdFailedToLoad(adError: String) {

                        }

                        override fun onAdShown() {

                        }

                        override fun onAdDismissed() {

                        }

                    }
                )
            }
        }


    }

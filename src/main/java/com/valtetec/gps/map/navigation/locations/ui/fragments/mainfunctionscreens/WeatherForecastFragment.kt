/*
 * Shows the weather tool items in a list with a large native ad, and keeps the tap counter that
 * decides when an interstitial is shown or loaded. onFirstViewCreated builds the adapter around
 * WeatherItemListener, fills it from getWeatherItems, then requests the ad. Both of these steps
 * are skipped if the fragment is not added. countAdTap works on the global AppConfig counter, so
 * taps on different screens add up. Back and up both navigate back to this fragment's own
 * destination.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.mainfunctionscreens

import ui.adapters.EmptyAdListener
import menu.WeatherItemListener
import app.ui.binding.AdsRecyclerBinding
import app.helpers.AppUtils.getWeatherItems
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.NativeType
import config.AppConfig
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import ui.adapters.HomeChildAdapter

class WeatherForecastFragment : BaseFragment<AdsRecyclerBinding>(R.layout.fragment_weather_forecast) {

    private lateinit var weatherAdapter: HomeChildAdapter

    override fun onFirstViewCreated() {
        // The adapter is created before the isAdded check, so the lateinit field is set even when
        // the list is not filled.
        weatherAdapter = HomeChildAdapter(WeatherItemListener(this))
        if (isAdded) {
            weatherAdapter.submitList(getWeatherItems(globalContext.value))
            binding.recyclerView.adapter = weatherAdapter
        }

        if (isAdded) {
            with(diComponent) {
                // The ad request is gated by AppConfig.nativeWeatherTools, the premium flag and
                // the current connectivity.
                admobNativeAds.loadNativeAd(
                    activity = activity,
                    adContainer = binding.frameLayout,
                    defaultAdId = getStringOrEmpty(R.string.admob_native_tool_ids),
                    adSwitch = AppConfig.nativeWeatherTools,
                    isPremium = stateStore.isPremium(),
                    canRequestAds = networkConnectivity.isInternetAvailable(),
                    nativeType = NativeType.LARGE,
                    listener = EmptyAdListener()
                )
            }
        }
    }
    override fun onViewReady() {}

    override fun navigateUp() {
        onBackPressed()
    }

    override fun onBackPressed() {
        navigateBackTo(R.id.weatherForecastFragment)
    }



    companion object {

        /**
         * Uses the same AppConfig counter as the other screens. When adClickCount equals
         * adClickLimit, the interstitial loads and the count restarts at 1. Any other call adds
         * one.
         */
        fun countAdTap(fragment: WeatherForecastFragment) {
            // Premium users get the interstitial shown at once, and the counter is left unchanged.
            if (fragment.diComponent.stateStore.isPremium()) {
                (fragment.activity as MainActivity).showInterstitialAd()
            } else {
                // With limit 4 and count 4, this call resets the count to 1 and loads the ad. The
                // next three calls raise it to 2, 3 and 4.
                if (AppConfig.adClickCount == AppConfig.adClickLimit) {
                    AppConfig.adClickCount = 1
                    if (!fragment.diComponent.stateStore.isPremium()) {
                        (fragment.activity as MainActivity).loadInterstitialAd()
                    }
                } else {
                    AppConfig.adClickCount += 1
                }
            }
        }
    }
}

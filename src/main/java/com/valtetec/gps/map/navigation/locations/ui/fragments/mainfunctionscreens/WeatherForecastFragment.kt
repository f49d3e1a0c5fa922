package com.valtetec.gps.map.navigation.locations.ui.fragments.mainfunctionscreens

import ads.AdLoadListener
import menu.WeatherItemListener
import app.ui.binding.AdsRecyclerBinding
import data.buildWeatherItems
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.NativeType
import config.AppConfig
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import ui.adapters.HomeChildAdapter

class WeatherForecastFragment : BaseFragment<AdsRecyclerBinding>(R.layout.fragment_weather_forecast) {

    private lateinit var weatherAdapter: HomeChildAdapter

    override fun onFirstViewCreated() {
        // Created before the isAdded check so the lateinit field always holds a value.
        weatherAdapter = HomeChildAdapter(WeatherItemListener(this))
        if (isAdded) {
            weatherAdapter.submitList(globalContext.value.buildWeatherItems())
            binding.recyclerView.adapter = weatherAdapter
        }

        // The placeholder is filled only while the fragment is attached, under the weather slot
        // key.
        if (isAdded) {
            with(diComponent) {
                admobNativeAds.loadNativeAd(
                    activity = activity,
                    adContainer = binding.adsPlaceHolder,
                    defaultAdId = getStringOrEmpty(R.string.admob_native_tool_ids),
                    keyForToggle = AppConfig.weatherAdSlot,
                    userLocale = stateStore.getUserLocale(),
                    finalCanRequestAds = consentStore.canRequestAds(),
                    nativeType = NativeType.LARGE,
                    listener = AdLoadListener()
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
         * adClickLimit, the interstitial shows and the count restarts at 1. Any other call adds
         * one.
         */
        fun showAdOrNavigate(fragment: WeatherForecastFragment) {
            if (fragment.diComponent.adsHelper.isAdFree()) {
                (fragment.activity as MainActivity).observeAdState()
            } else {
                if (AppConfig.adClickCount == AppConfig.adClickLimit) {
                    AppConfig.adClickCount = 1
                    if (!fragment.diComponent.adsHelper.isAdFree()) {
                        (fragment.activity as MainActivity).showInterstitialAd()
                    }
                } else {
                    AppConfig.adClickCount += 1
                }
            }
        }
    }
}

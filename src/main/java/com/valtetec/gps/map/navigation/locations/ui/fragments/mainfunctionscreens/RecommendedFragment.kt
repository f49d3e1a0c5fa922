package com.valtetec.gps.map.navigation.locations.ui.fragments.mainfunctionscreens

import menu.RecommendedItemListener
import app.ui.binding.WeatherRecyclerBinding
import app.helpers.AppUtils.getRecommendedItems
import ui.adapters.EmptyAdListener
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.NativeType
import config.AppConfig
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import ui.adapters.HomeChildAdapter

class RecommendedFragment :
    BaseFragment<WeatherRecyclerBinding>(
        R.layout.fragment_recommended
    ) {

    private lateinit var recommendedAdapter: HomeChildAdapter

    override fun onFirstViewCreated() {
        // Created before the isAdded check, so the lateinit field is set on every path.
        recommendedAdapter = HomeChildAdapter(RecommendedItemListener(this))
        // Building the items and binding the list need the fragment to still be attached.
        if (isAdded) {
            recommendedAdapter.submitList(
                getRecommendedItems(globalContext.value)
            )
            binding.recyclerView.adapter = recommendedAdapter
        }

        if (isAdded) {
            with(diComponent) {
                // The ad slot key from AppConfig and whether the internet is available are passed to loadNativeAd
                // on every call.
                admobNativeAds.loadNativeAd(
                    activity = activity,
                    adContainer = binding.frameLayout,
                    defaultAdId = getStringOrEmpty(R.string.admob_native_tool_ids),
                    adSwitch = AppConfig.nativeRecommendedTools,
                    isPremium = stateStore.isPremium(),
                    canRequestAds = networkConnectivity.isInternetAvailable(),
                    nativeType = NativeType.LARGE,
                    listener = EmptyAdListener()
                )
            }
        }
    }
    override fun onViewReady() {}


    companion object {

        /**
         * Ad-free users skip the counter. Otherwise AppConfig.adClickCount is shared with other
         * screens, and the interstitial loads when it equals adClickLimit. With limit 3 and count
         * 1, calls go 1→2, 2→3, then the third call loads the ad and resets to 1.
         */
        fun countAdTap(fragment: RecommendedFragment) {
            if (fragment.diComponent.stateStore.isPremium()) {
                (fragment.activity as MainActivity).showInterstitialAd()
            } else {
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



    override fun navigateUp() {
        onBackPressed()
    }

    override fun onBackPressed() {
        navigateBackTo(R.id.recommendedFragment)
    }
}

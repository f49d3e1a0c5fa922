/*
 * Relays AdMob outcomes for the general native ad to the caller's NativeAdCallback. It keeps the
 * shared AdConfig loading flag, the stored nativeAd and the AdLiveEvents nativeAdLoaded value in
 * step.
 */
package com.valtetec.gps.map.navigation.locations.adsconfig

import android.util.Log
import callbacks.NativeAdCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import config.AdConfig
import events.AdLiveEvents

class NativeAdsLoadListener(private val tagHolder: AdTagHolder, private val adListener: NativeAdCallback) : AdListener() {

    override fun onAdLoaded() {
        Log.d(tagHolder.tag, "admob native onAdLoaded")
        // The loading flag is cleared before the live event and the callback fire, so anything
        // they trigger already reads loading as finished.
        AdConfig.isNativeAdLoading = false
        AdLiveEvents.nativeAdLoaded.value = true
        adListener.onLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e(tagHolder.tag, "admob native onAdFailedToLoad: " + loadAdError.message)
        // The callback runs before the state is reset, so during it AdConfig still holds the old
        // nativeAd and loading flag.
        adListener.onLoadFailed(loadAdError.message)
        AdConfig.nativeAd = null
        AdConfig.isNativeAdLoading = false
        AdLiveEvents.nativeAdLoaded.value = false
    }

    override fun onAdImpression() {
        Log.d(tagHolder.tag, "admob native onAdImpression")
        adListener.onImpression()
        // After an impression, AdConfig.nativeAd reads null.
        AdConfig.nativeAd = null
    }

}

/*
 * Relays AdMob outcomes for the home native ad to NativeAdCallback and updates
 * AdConfig.isNativeHomeAdLoading and nativeHomeAd. Unlike the general listener, it publishes no
 * live event.
 */
package com.valtetec.gps.map.navigation.locations.adsconfig

import android.util.Log
import callbacks.NativeAdCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import config.AdConfig

class NativeHomeAdsLoadListener(private val tagHolder: AdTagHolder, private val adListener: NativeAdCallback) : AdListener() {

    override fun onAdLoaded() {
        Log.d(tagHolder.tag, "admob native onAdLoaded Home")
        AdConfig.isNativeHomeAdLoading = false
        adListener.onLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e(tagHolder.tag, "admob native onAdFailedToLoad Home: " + loadAdError.message)
        // The callback runs before nativeHomeAd and the loading flag are reset.
        adListener.onLoadFailed(loadAdError.message)
        AdConfig.nativeHomeAd = null
        AdConfig.isNativeHomeAdLoading = false
    }

    override fun onAdImpression() {
        Log.d(tagHolder.tag, "admob native onAdImpression Home")
        adListener.onImpression()
        // After an impression, AdConfig.nativeHomeAd reads null.
        AdConfig.nativeHomeAd = null
    }

}

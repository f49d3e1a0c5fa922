/*
 * Starts one AdMob native ad request for the home slot. It pairs an activity-bound home native-ad
 * handler with a NativeHomeAdsLoadListener and applies the same fixed options before building and
 * loading. It differs from the general loader only in these two listener types, so the home
 * outcomes update the home fields in AdConfig.
 */
package com.valtetec.gps.map.navigation.locations.adsconfig

import android.app.Activity
import android.os.RemoteException
import callbacks.NativeAdCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.internal.formats.NativeAdOptionsParcel
import adsignals.AdLogger
import listeners.ActivityNativeHomeAdLoaderListener

// Start Preload Native
fun loadNativeHomeAds(
    activity: Activity,
    nativeId: String,
    tagHolder: AdTagHolder,
    adListener: NativeAdCallback
) {
    val builder = AdLoader.Builder(activity, nativeId)
    builder.forNativeAd(ActivityNativeHomeAdLoaderListener(activity))

    builder.withAdListener(NativeHomeAdsLoadListener(tagHolder, adListener))


    // Native ad options passed straight to the loader builder
    try {
        // A RemoteException here is only logged, and the load below still runs.
        builder.adLoaderBuilder.setNativeAdOptions(NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0, 0, false))
    } catch (e: RemoteException) {
        AdLogger.error("Failed to specify native ad options", e)
    }


    val adLoader = builder.build()
    // Loading is asynchronous, and the outcome reaches adListener through
    // NativeHomeAdsLoadListener.
    adLoader.loadAd(AdRequest(AdRequest.Builder()))
}
// End Preload Native

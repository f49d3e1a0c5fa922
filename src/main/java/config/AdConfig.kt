/*
 * The loading flags stop AdmobNativeAds from starting a second preload while one runs; screens
 * read the ad fields.
 */
package config

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Native ads preloaded during the splash flow, kept until a screen shows them (dropped on their
 * impression).
 */
object AdConfig {
    var isNativeAdLoading = false
    var nativeAd: NativeAd? = null
    var isNativeHomeAdLoading = false
    var nativeHomeAd: NativeAd? = null
}

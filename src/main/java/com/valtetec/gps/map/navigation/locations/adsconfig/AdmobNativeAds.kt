/*
 * Every request path first checks the same gate: a live activity, a non-zero switch, no premium
 * and permission to request. The preload paths also check AdConfig's loading flags, so a second
 * preload cannot start while one runs. loadNativeAd builds its own AdLoader on each call and
 * forwards the SDK callbacks to the app's AdListener. showAd draws loaded ads into the caller's
 * FrameLayout, and on the placeholder paths a refusal or failure hides that layout.
 */
package com.valtetec.gps.map.navigation.locations.adsconfig

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import callbacks.AdListener
import callbacks.NativeAdCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.NativeType
import config.AdConfig

/**
 * Native ads: preloads for the splash flow (kept in AdConfig until a screen shows them) and loads
 * straight into a screen's placeholder. A switch of 0, a premium user or a state where ads may not
 * be requested loads nothing and hides the placeholder.
 */
class AdmobNativeAds {
    /**
     * Shared by both preload paths.
     */
    private val tagHolder = AdTagHolder("AdsInformation")

    fun load(activity: Activity?, ids: String, adSwitch: Int, isPremiumUser: Boolean, canRequestAds: Boolean, adListener: NativeAdCallback) {
        // A refused request reports NOT_REQUESTED at once. A call made while a preload is running
        // returns without any callback.
        if (activity == null || adSwitch == 0 || isPremiumUser || !canRequestAds) return adListener.onLoadFailed(NOT_REQUESTED)
        if (AdConfig.isNativeAdLoading) return
        AdConfig.isNativeAdLoading = true
        loadNativeAds(activity, ids, tagHolder, adListener)
    }

    fun loadHomeNative(activity: Activity?, ids: String, adSwitch: Int, isPremiumUser: Boolean, canRequestAds: Boolean, adListener: NativeAdCallback) {
        if (activity == null || adSwitch == 0 || isPremiumUser || !canRequestAds) return adListener.onLoadFailed(NOT_REQUESTED)
        // This path has its own flag, so the home preload can run beside the general one.
        if (AdConfig.isNativeHomeAdLoading) return
        AdConfig.isNativeHomeAdLoading = true
        loadNativeHomeAds(activity, ids, tagHolder, adListener)
    }

    /** Shows the preloaded native ad, if there is one. */
    fun showNativeAd(context: Activity?, frameLayout: FrameLayout) {
        val nativeAd = AdConfig.nativeAd
        // The preloaded ad is always drawn as LARGE, with its body text.
        if (context == null || nativeAd == null) frameLayout.visibility = View.GONE
        else showAd(context, frameLayout, nativeAd, NativeType.LARGE)
    }

    fun loadNativeAd(activity: Activity?, adContainer: FrameLayout, defaultAdId: String, adSwitch: Int, isPremium: Boolean, canRequestAds: Boolean, nativeType: NativeType, listener: AdListener) {
        if (activity == null || adSwitch == 0 || isPremium || !canRequestAds) {
            adContainer.visibility = View.GONE
            return listener.onAdFailedToLoad(NOT_REQUESTED)
        }
        // There is no loading flag here, so each call starts its own request. An ad that arrives
        // after the activity is destroyed is destroyed instead of shown.
        AdLoader.Builder(activity, defaultAdId)
            .forNativeAd { nativeAd ->
                if (activity.isDestroyed) nativeAd.destroy() else showAd(activity, adContainer, nativeAd, nativeType)
            }
            .withAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdLoaded() = listener.onAdLoaded()
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // The placeholder is hidden before the error is forwarded, so no empty gap is
                    // left.
                    adContainer.visibility = View.GONE
                    listener.onAdFailedToLoad(loadAdError.message)
                }
                override fun onAdImpression() = listener.onAdImpression()
                override fun onAdClicked() = listener.onAdClicked()
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Home card: the home native preloaded at splash if it is still there, else a new load. */
    fun loadNativeAd(context: Activity, nativeLayout: FrameLayout, nativeId: String, adSwitch: Int, isPurchased: Boolean, canRequestAds: Boolean, failure: () -> Unit) {
        val homeAd = AdConfig.nativeHomeAd
        // Only isPurchased gates the preloaded ad; adSwitch and canRequestAds matter only for a
        // fresh load.
        if (homeAd != null && !isPurchased) showAd(context, nativeLayout, homeAd, NativeType.LARGE)
        else loadNativeAdWithType(context, nativeLayout, nativeId, adSwitch, isPurchased, canRequestAds, NativeType.LARGE, failure)
    }

    fun loadNativeAdWithType(context: Activity, nativeLayout: FrameLayout, nativeId: String, adSwitch: Int, isPurchased: Boolean, canRequestAds: Boolean, nativeSize: NativeType, failure: () -> Unit) =
        loadNativeAd(context, nativeLayout, nativeId, adSwitch, isPurchased, canRequestAds, nativeSize, object : AdListener {
            // Only failure reaches the caller, through the lambda.
            override fun onAdFailedToLoad(adError: String) = failure()
        })

    operator fun invoke(activity: Activity?, placeHolder: FrameLayout, nativeId: String, isPremium: Boolean, canRequestAds: Boolean, hasUserConsent: Boolean, nativeType: NativeType, listener: AdListener) =
        loadNativeAd(activity, placeHolder, nativeId, 1, isPremium, canRequestAds && hasUserConsent, nativeType, listener)

    private fun showAd(activity: Activity, container: FrameLayout, nativeAd: NativeAd, nativeType: NativeType) {
        // For LARGE the column gets a body view under the headline. The asset views are set before
        // setNativeAd, and removeAllViews makes a new ad replace an earlier one instead of
        // stacking on it.
        val adView = NativeAdView(activity)
        val content = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        adView.setHeadlineView(TextView(activity).apply { text = nativeAd.headline }.also(content::addView))
        if (nativeType == NativeType.LARGE) adView.setBodyView(TextView(activity).apply { text = nativeAd.body }.also(content::addView))
        adView.addView(content)
        adView.setNativeAd(nativeAd)
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Sent to failure callbacks when the gate stops a request before the SDK is asked.
         */
        const val NOT_REQUESTED = "Ad not requested"
    }
}

/*
 * Loads one interstitial into interstitialAd and reports the outcome to an
 * InterstitialLoadListener. It later shows the ad, forwarding the full-screen events to an
 * InterstitialCallback. interstitialAd is the only state: a successful load sets it, isEnabled
 * reads it, and showing clears it, so each loaded ad is shown at most once.
 */
package com.valtetec.gps.map.navigation.locations.adsconfig

import android.app.Activity
import ads.InterstitialLoadListener
import app.ads.InterstitialCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The one interstitial of the app: loaded ahead, kept until shown once. A switch of 0, a premium
 * user or a state where ads may not be requested loads nothing.
 */
class AdmobInterstitial {
    private var interstitialAd: InterstitialAd? = null

    fun isEnabled() = interstitialAd != null

    fun loadInterstitialAd(activity: Activity?, adId: String, adSwitch: Int, isPremium: Boolean, canRequestAds: Boolean, listener: InterstitialLoadListener) {
        // Refusals report AdmobNativeAds.NOT_REQUESTED, not an SDK error. If an ad is already
        // held, the call short-circuits to onAdPreloaded without a new request.
        if (activity == null || adSwitch == 0 || isPremium || !canRequestAds) return listener.onAdFailedToLoad(AdmobNativeAds.NOT_REQUESTED)
        if (interstitialAd != null) return listener.onAdPreloaded()
        InterstitialAd.load(activity, adId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                listener.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                listener.onAdFailedToLoad(loadAdError.message)
            }
        })
    }

    fun showInterstitialAd(activity: Activity?, interstitialCallback: InterstitialCallback) {
        val ad = interstitialAd
        if (activity == null || ad == null) return interstitialCallback.onAdFailedToShow()
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = interstitialCallback.onAdShowed()
            override fun onAdImpression() = interstitialCallback.onAdImpression()
            override fun onAdClicked() = interstitialCallback.onAdClicked()
            override fun onAdDismissedFullScreenContent() = interstitialCallback.onAdDismissed()
            override fun onAdFailedToShowFullScreenContent(adError: AdError) = interstitialCallback.onAdFailedToShow()
        })
        // Cleared before show, so a repeat call, even while this ad is on screen, fails at once.
        // The next load then requests a fresh ad.
        interstitialAd = null
        ad.show(activity)
    }
}

/*
 * Every event has an empty default body, so a listener overrides only the events it reacts to.
 */
package app.ads

/**
 * Events of an interstitial show; onAdFailedToShow also comes when no ad is loaded.
 */
interface InterstitialCallback {
    fun onAdShowed() {}
    fun onAdImpression() {}
    fun onAdClicked() {}
    fun onAdDismissed() {}
    fun onAdFailedToShow() {}
}

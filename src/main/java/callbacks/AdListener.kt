/*
 * Every method has an empty default body, so an implementer overrides only the events it needs.
 * onAdFailedToLoad receives the error as plain text.
 */
package callbacks

/**
 * Events of a banner or native ad placed by the app's ad managers. Shown and dismissed tell that
 * the ad is in its container, or was taken out of it again (banners: on destroy).
 */
interface AdListener {
    fun onAdLoaded() {}
    fun onAdFailedToLoad(adError: String) {}
    fun onAdImpression() {}
    fun onAdClicked() {}
    fun onAdOpened() {}
    fun onAdClosed() {}
    fun onAdShown() {}
    fun onAdDismissed() {}
}

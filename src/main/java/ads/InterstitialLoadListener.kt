/*
 * Each callback has an empty default body, so implementers override only the outcomes they handle.
 */
package ads

/**
 * Result of an interstitial load; onAdPreloaded means an ad loaded earlier is still waiting to be
 * shown, so nothing new was requested.
 */
interface InterstitialLoadListener {
    fun onAdLoaded() {}
    fun onAdFailedToLoad(adError: String) {}
    fun onAdPreloaded() {}
}

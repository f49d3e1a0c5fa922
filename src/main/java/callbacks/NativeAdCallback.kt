/*
 * All three methods have empty defaults, so implementers override only what they use.
 */
package callbacks

/**
 * Result of a native ad preload (LoadNativeAds / LoadNativeHomeAds).
 */
interface NativeAdCallback {
    fun onLoaded() {}
    fun onLoadFailed(error: String) {}
    fun onImpression() {}
}

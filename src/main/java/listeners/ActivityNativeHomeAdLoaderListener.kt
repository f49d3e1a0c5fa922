/*
 * Follows the same rule as the general native-ad listener, but the ad is kept in
 * AdConfig.nativeHomeAd.
 */
package listeners

import android.app.Activity
import com.google.android.gms.ads.nativead.NativeAd
import config.AdConfig

/** Keeps the preloaded home native ad for the home screen, unless its activity is gone by then. */
class ActivityNativeHomeAdLoaderListener(private val activity: Activity) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // A destroyed activity means the ad is destroyed and not stored.
        if (activity.isDestroyed) nativeAd.destroy() else AdConfig.nativeHomeAd = nativeAd
    }
}

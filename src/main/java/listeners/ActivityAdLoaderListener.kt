/*
 * A loaded-ad callback bound to the activity that started the load.
 */
package listeners

import android.app.Activity
import com.google.android.gms.ads.nativead.NativeAd
import config.AdConfig

/** Keeps the preloaded native ad for later, unless its activity is gone by then. */
class ActivityAdLoaderListener(private val activity: Activity) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // An ad whose activity has died is destroyed to free it rather than kept in
        // AdConfig.nativeAd.
        if (activity.isDestroyed) nativeAd.destroy() else AdConfig.nativeAd = nativeAd
    }
}

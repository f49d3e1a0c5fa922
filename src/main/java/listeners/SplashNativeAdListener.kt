/*
 * As with the interstitial listener, both outcomes set nativeAdDone, so a failed load counts the
 * same as a loaded one.
 */
package listeners

import callbacks.NativeAdCallback
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashFragment

/** Marks the splash native ad as settled, whether it loaded or not. */
class SplashNativeAdListener(private val fragment: SplashFragment) : NativeAdCallback {
    override fun onLoaded() {
        fragment.nativeAdDone = true
    }

    override fun onLoadFailed(error: String) {
        fragment.nativeAdDone = true
    }
}

/*
 * Both outcomes set isNativeDone to true on the fragment. The error text given to onLoadFailed is
 * dropped, so a failed preload looks the same as a loaded one.
 */
package adcallbacks

import callbacks.NativeAdCallback
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashStartFragment

/** Marks the language screen's native preload as settled, whether it loaded or not. */
class SplashNativeCallback(private val fragment: SplashStartFragment) : NativeAdCallback {
    override fun onLoaded() {
        fragment.isNativeDone = true
    }

    override fun onLoadFailed(error: String) {
        fragment.isNativeDone = true
    }
}

/*
 * Every outcome sets the same single flag, so the splash treats a loaded, a preloaded and a failed
 * interstitial alike.
 */
package listeners

import ads.InterstitialLoadListener
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashFragment

/** Marks the splash interstitial as settled, whether it loaded or not. */
class InterstitialAdListener(private val fragment: SplashFragment) : InterstitialLoadListener {
    override fun onAdLoaded() {
        fragment.splashAdDone = true
    }

    /**
     * The error text is ignored; a failure only marks the ad as settled.
     */
    override fun onAdFailedToLoad(adError: String) {
        fragment.splashAdDone = true
    }

    override fun onAdPreloaded() {
        fragment.splashAdDone = true
    }
}

/*
 * All three outcomes, including onAdPreloaded, set the same isInterstitialDone flag to true. The
 * fragment can't tell from this flag alone whether an ad is ready to show.
 */
package adcallbacks

import ads.InterstitialLoadListener
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashStartFragment

/** Marks the first-run splash interstitial as settled, whether it loaded or not. */
class SplashInterstitialCallback(private val fragment: SplashStartFragment) : InterstitialLoadListener {
    override fun onAdLoaded() {
        fragment.isInterstitialDone = true
    }

    override fun onAdFailedToLoad(adError: String) {
        fragment.isInterstitialDone = true
    }

    override fun onAdPreloaded() {
        fragment.isInterstitialDone = true
    }
}

/*
 * Each screen's instance holds the current AdView and listener between loadBannerAd and
 * destroyBanner. loadBannerAd builds a standard banner, forwards every SDK ad event to the app's
 * own AdListener and moves the view into the container once it loads. Only the latest view is
 * kept, so destroyBanner releases only the banner from the last load.
 */
package managers

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import callbacks.AdListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.valtetec.gps.map.navigation.locations.adsconfig.AdmobNativeAds.Companion.NOT_REQUESTED
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.CollapsiblePositionType

/**
 * One screen's banner. A switch of 0, a premium user or a state where ads may not be requested
 * loads nothing and hides the container. destroyBanner reports onAdDismissed for a banner that was
 * shown, so a screen waiting for it can move on.
 */
class AdBannerManager {
    private var adView: AdView? = null
    private var adListener: AdListener? = null

    fun loadBannerAd(activity: Activity?, container: FrameLayout, adId: String, adPosition: Int, isPremium: Boolean, canRequestAds: Boolean, position: CollapsiblePositionType, adListener: AdListener) {
        // Any one of these four conditions skips the request entirely. The listener still hears
        // onAdFailedToLoad with NOT_REQUESTED, so the caller gets an outcome either way.
        if (activity == null || adPosition == 0 || isPremium || !canRequestAds) {
            container.visibility = View.GONE
            return adListener.onAdFailedToLoad(NOT_REQUESTED)
        }
        val view = AdView(activity)
        adView = view
        this.adListener = adListener
        view.setAdUnitId(adId)
        view.setAdSize(AdSize.BANNER)
        view.setAdListener(object : com.google.android.gms.ads.AdListener() {
            override fun onAdLoaded() {
                // removeAllViews runs first so the new banner never stacks on an earlier view.
                // After that, onAdLoaded and onAdShown both fire, in that order.
                container.removeAllViews()
                container.addView(view)
                container.visibility = View.VISIBLE
                adListener.onAdLoaded()
                adListener.onAdShown()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                container.visibility = View.GONE
                adListener.onAdFailedToLoad(loadAdError.message)
            }

            override fun onAdImpression() = adListener.onAdImpression()
            override fun onAdClicked() = adListener.onAdClicked()
            override fun onAdOpened() = adListener.onAdOpened()
            override fun onAdClosed() = adListener.onAdClosed()
        })
        val request = AdRequest.Builder()
        // Only BOTTOM asks for a collapsible banner, through the "collapsible" network extra; any
        // other position loads a plain banner.
        if (position == CollapsiblePositionType.BOTTOM) {
            request.addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply { putString("collapsible", "bottom") })
        }
        view.loadAd(request.build())
    }

    fun destroyBanner() {
        // Clearing the field before destroying makes a second call return early and do nothing.
        val view = adView ?: return
        adView = null
        view.destroy()
        // A banner gets a parent only in onAdLoaded, so a failed or still-pending banner is
        // destroyed without onAdDismissed.
        if (view.parent != null) adListener?.onAdDismissed()
    }
}

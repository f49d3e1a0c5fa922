/*
 * A single app-wide holder that has no value until an ad load posts one.
 */
package events

import androidx.lifecycle.MutableLiveData

/**
 * True once the preloaded native ad (AdConfig.nativeAd) is ready, false when its load failed.
 */
object AdLiveEvents {
    val nativeAdLoaded = MutableLiveData<Boolean>()
}

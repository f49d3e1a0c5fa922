/*
 * Bridges banner events to two fields of the voice navigation fragment.
 */
package listeners

import callbacks.AdListener
import com.valtetec.gps.map.navigation.locations.ui.fragments.voicenav.VoiceNavigationFragment

/** Tells the voice screen whether its banner is shown; once it is gone, a pending exit goes on. */
class BannerAdListener(private val fragment: VoiceNavigationFragment) : AdListener {
    override fun onAdShown() {
        fragment.adShown = true
    }

    override fun onAdDismissed() {
        fragment.adShown = false
        // Setting navigateEvent to true happens only if an exit was requested while the banner
        // showed; otherwise only the flag changes.
        if (fragment.isLeaving) fragment.navigateEvent.value = true
    }
}

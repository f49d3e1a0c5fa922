/*
 * Handles taps on the maps-and-navigation submenu. It picks a navigation action from the tapped
 * item's title, then runs the interstitial-ad pacing. Every action starts from the
 * mapsAndNavigation destination and goes through the host fragment's navigateWithDirections. The
 * ad step runs after the title match whether or not a branch matched, so an unknown title still
 * counts toward the ad limit.
 */
package app.home.menu

import androidx.navigation.ActionOnlyNavDirections
import config.AppConfig
import app.listeners.HomeChildSelectionListener
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeChildItem
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.mainfunctionscreens.MapsAndNavigationFragment

class MapsAndNavigationItemListener(private val fragment: MapsAndNavigationFragment) :
    HomeChildSelectionListener {
    override fun onMenuItemSelected(item: HomeChildItem) {
        // The branch keys are read from resources at tap time, so they follow the current locale
        // and must equal the item title exactly.
        when (item.title) {
            fragment.getString(R.string.navigation) -> {
                fragment.navigateWithDirections(
                    resId = R.id.mapsAndNavigation,
                    navDirectionsArgs = ActionOnlyNavDirections(R.id.action_mapsAndNavigation_to_navigationFragment),
                )
            }

            fragment.getString(R.string.voice) -> {
                fragment.navigateWithDirections(
                    resId = R.id.mapsAndNavigation,
                    navDirectionsArgs = ActionOnlyNavDirections(R.id.action_mapsAndNavigation_to_voiceNavigationFragment),
                )
            }

            fragment.getString(R.string.traffic_finder) -> {
                fragment.navigateWithDirections(
                    resId = R.id.mapsAndNavigation,
                    navDirectionsArgs = ActionOnlyNavDirections(R.id.action_mapsAndNavigation_to_trafficFinderFragment),
                )
            }

            fragment.getString(R.string.satellite_view) -> {
                fragment.navigateWithDirections(
                    resId = R.id.mapsAndNavigation,
                    navDirectionsArgs = ActionOnlyNavDirections(R.id.action_mapsAndNavigation_to_satelliteViewFragment),
                )
            }
        }

        // Premium users get showInterstitialAd on every tap and leave the counter unchanged.
        val isPurchased = fragment.diComponent.stateStore.isPremium()
        if (isPurchased) {
            (fragment.activity as MainActivity).showInterstitialAd()
        }
        else {
            // This counter is shared with the other menus, so taps on every screen add toward the
            // same limit. Reaching the limit loads one ad and restarts the count at 1.
            if (AppConfig.adClickCount == AppConfig.adClickLimit) {
                AppConfig.adClickCount = 1
                // The premium flag is read a second time here, just before the ad is loaded.
                if (!fragment.diComponent.stateStore.isPremium()) {
                    (fragment.activity as MainActivity).loadInterstitialAd()
                }
            } else {
                // Worked example with a limit of 4. From a count of 2, the next two taps make it 3
                // and then 4, and the tap after that loads an ad and sets it back to 1. The test
                // is for equality, so a count already above the limit keeps rising and never
                // loads.
                AppConfig.adClickCount += 1
            }
        }
    }
}

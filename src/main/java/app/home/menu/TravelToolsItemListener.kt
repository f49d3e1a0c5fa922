/*
 * Turns taps on the travel-tools submenu into navigation actions that start from
 * travelToolsFragment. My location, route finder, nearby places and famous places each have their
 * own action. After the title match, premium users get showInterstitialAd, and every other user
 * advances the click counter in AppConfig. That counter is shared, so this screen's taps decide
 * when the next interstitial is loaded elsewhere.
 */
package app.home.menu

import androidx.navigation.ActionOnlyNavDirections
import config.AppConfig
import app.listeners.HomeChildSelectionListener
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeChildItem
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.mainfunctionscreens.TravelToolsFragment

class TravelToolsItemListener(private val fragment: TravelToolsFragment) :
    HomeChildSelectionListener {
    override fun onMenuItemSelected(item: HomeChildItem) {
        // Matching is on the displayed text resolved from string resources, so a title in another
        // language or with changed wording falls through without navigating.
        when (item.title) {
            fragment.getString(R.string.my_location) -> {
                fragment.navigateWithDirections(
                    resId = R.id.travelToolsFragment,
                    navDirectionsArgs = ActionOnlyNavDirections(R.id.action_travelToolsFragment_to_myLocationFragment),
                )
            }

            fragment.getString(R.string.route_finder) -> {
                fragment.navigateWithDirections(
                    resId = R.id.travelToolsFragment,
                    navDirectionsArgs = ActionOnlyNavDirections(R.id.action_travelToolsFragment_to_routeFinderFragment),
                )
            }

            fragment.getString(R.string.nearby_places) -> {
                fragment.navigateWithDirections(
                    resId = R.id.travelToolsFragment,
                    navDirectionsArgs = ActionOnlyNavDirections(R.id.action_travelToolsFragment_to_nearbyPlacesFragment),
                )
            }

            fragment.getString(R.string.famous_places) -> {
                fragment.navigateWithDirections(
                    resId = R.id.travelToolsFragment,
                    navDirectionsArgs = ActionOnlyNavDirections(R.id.action_travelToolsFragment_to_famousPlacesFragment),
                )
            }
        }

        // On the premium path showInterstitialAd is called directly, and the counter is neither
        // read nor changed.
        val isPurchased = fragment.diComponent.stateStore.isPremium()
        if (isPurchased) {
            (fragment.activity as MainActivity).showInterstitialAd()
        }else {
            // This is the same shared counter the other listeners use. A tap at the limit loads
            // the ad and resets the count to 1. Any other tap only raises it by one.
            if (AppConfig.adClickCount == AppConfig.adClickLimit) {
                AppConfig.adClickCount = 1
                // The premium flag is checked again before loadInterstitialAd is called on the
                // hosting MainActivity.
                if (fragment.diComponent.stateStore.isPremium().not()) {
                    (fragment.activity as MainActivity).loadInterstitialAd()
                }
            } else {
                // Each tap below the limit adds one. With a limit of 5 and a count of 5, this
                // branch is skipped, and the tap loads an ad and sets the count to 1.
                AppConfig.adClickCount += 1
            }
        }
    }
}

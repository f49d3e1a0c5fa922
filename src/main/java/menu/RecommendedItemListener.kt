/*
 * Matches the tapped tile's title against localized strings to pick a navigation action, then
 * navigates and counts the tap towards the ad pacing.
 */
package menu

import androidx.navigation.ActionOnlyNavDirections
import app.listeners.HomeChildSelectionListener
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeChildItem
import com.valtetec.gps.map.navigation.locations.ui.fragments.mainfunctionscreens.RecommendedFragment
import utils.ShareUtils

/**
 * Opens the recommended tool for the tapped tile and paces interstitials over the taps.
 */
class RecommendedItemListener(private val fragment: RecommendedFragment) : HomeChildSelectionListener {
    override fun onMenuItemSelected(item: HomeChildItem) {
        // Titles are compared with strings in the current locale, so the tiles must be built from
        // the same resources. An unmatched title does nothing.
        val actionId = when (item.title) {
            fragment.getString(R.string.speedo_meter) -> R.id.action_recommendedFragment_to_speedoMeterFragment
            fragment.getString(R.string.compass) -> R.id.action_recommendedFragment_to_compassFragment
            fragment.getString(R.string.languages) -> R.id.action_to_languageFragment
            // Sharing stays on this screen, so it returns before any navigation or tap counting.
            fragment.getString(R.string.share_app) -> {
                fragment.activity?.let { ShareUtils.shareApp(it) }
                return
            }
            else -> return
        }
        fragment.navigateWithDirections(R.id.recommendedFragment, ActionOnlyNavDirections(actionId))
        // Only taps that navigate count towards the interstitial pacing.
        RecommendedFragment.countAdTap(fragment)
    }
}

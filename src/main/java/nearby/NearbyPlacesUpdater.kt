/*
 * A Runnable that reads the view model's list when it runs, not when it is created.
 */
package nearby

import android.view.View
import com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces.NearbyPlacesFragment

/**
 * Shows the loaded nearby-place categories and hides the progress bar.
 */
class NearbyPlacesUpdater(private val fragment: NearbyPlacesFragment) : Runnable {
    override fun run() {
        // Skipped when the fragment is no longer added.
        if (fragment.isAdded) {
            fragment.mAdapter.submitList(fragment.diComponent.nearbyPlacesViewModel.nearbyItems)
            fragment.binding.progressBar.visibility = View.GONE
        }
    }
}

/*
 * Failure callback of the update-information task.
 */
package listeners

import com.google.android.gms.tasks.OnFailureListener
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashFragment

/**
 * With no update information (no store, no network), the splash goes on to its ads.
 */
class AppUpdateFailureListener(private val fragment: SplashFragment) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // isAdded guards against a splash that has already been removed; in that case no ads load.
        if (fragment.isAdded) fragment.loadAds()
    }
}

/*
 * Runs on every destination change of the activity's controller and sets the drawer's lock mode
 * from the new destination's id.
 */
package listeners

import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity

/**
 * The drawer belongs to the home screen (the only top-level destination): elsewhere it stays closed.
 */
class DestinationChangeListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // LOCK_MODE_LOCKED_CLOSED closes an open drawer and blocks swipe opening, so leaving home
        // with the drawer open shuts it. Back on home, unlocking restores swiping.
        activity.binding.drawerLayout.setDrawerLockMode(
            if (destination.id == R.id.homeFragment) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }
}

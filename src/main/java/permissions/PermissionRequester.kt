/*
 * hasPermission checks fine location only, while requestPermission asks for both fine and coarse.
 * The grant result returns to the activity under request code 1001.
 */
package permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Location permission for a map screen: whether it is granted, and asking for it.
 */
class PermissionRequester(private val fragment: Fragment) {

    fun requestPermission(activity: Activity) {
        // Asks only while the fragment is added, so a detached screen shows no permission dialog.
        if (fragment.isAdded) ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_CODE)
    }

    companion object {
        private const val REQUEST_CODE = 1001
        private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        @JvmStatic
        fun hasPermission(activity: Activity): Boolean =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}

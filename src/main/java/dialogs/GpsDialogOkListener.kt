/*
 * Starts the system location settings through the hosting fragment. This listener does not dismiss
 * the dialog itself and ignores which button was pressed.
 */
package dialogs

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * "Ok" of the enable-GPS dialog: opens the system location settings.
 */
class GpsDialogOkListener(private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}

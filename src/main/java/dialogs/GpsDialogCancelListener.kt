/*
 * cancel() also triggers any cancel listener set on the dialog, which dismiss() would not.
 */
package dialogs

import android.content.DialogInterface

/**
 * "Cancel" of the enable-GPS dialog: closes it.
 */
class GpsDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.cancel()
}

/*
 * Callback that dismisses the held dialog first and then runs the confirm action.
 */
package com.valtetec.gps.map.navigation.locations.ui.dialogs

import android.app.Dialog

internal class ConfirmationDialogAction(
    private val dialog: Dialog,
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onConfirm()
    }
}

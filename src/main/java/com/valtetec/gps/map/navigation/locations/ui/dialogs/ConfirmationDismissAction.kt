/*
 * Callback whose only effect is dismissing the dialog it holds.
 */
package com.valtetec.gps.map.navigation.locations.ui.dialogs

import android.app.Dialog

internal class ConfirmationDismissAction(
    private val dialog: Dialog,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}

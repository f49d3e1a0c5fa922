/*
 * A fun interface with one method, so a Kotlin lambda can be passed wherever one is expected.
 */
package callbacks

/**
 * Called when the user proceeds in the confirmation dialog.
 */
fun interface ConfirmationCallback {
    fun onConfirm()
}

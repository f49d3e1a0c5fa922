/*
 * A one-method contract, called once the route dialog closes.
 */
package listeners

/** A route screen that hears when its dialog is closed. */
interface NavigationListener {
    fun onDialogDismissed()
}

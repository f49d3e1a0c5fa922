/*
 * The screen implements onAdLoaded to learn that its banner is ready.
 */
package listeners

/** A screen with a banner that it waits for before leaving. */
interface AdNavigationListener {
    fun onAdLoaded()
}

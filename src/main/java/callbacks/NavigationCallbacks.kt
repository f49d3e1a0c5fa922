/*
 * Both methods default to doing nothing, so an implementer overrides only what it uses.
 */
package callbacks

/**
 * A map screen that hears when the data it shows is ready.
 */
interface NavigationCallbacks {
    fun onDataReady() {}
    fun onAdImpression() {}
}

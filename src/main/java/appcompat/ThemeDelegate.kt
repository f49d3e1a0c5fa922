/*
 * Exposes AppCompat's process-wide default night mode as a property that reads and writes it
 * directly. It also shares AppDelegate's list of live delegates, together with a lock object.
 */
package appcompat

import androidx.appcompat.app.AppCompatDelegate

/**
 * AppCompat's default night mode as MainApplication sets it. The mode is AppCompatDelegate's own, so setting
 * it reaches AppCompat's activities; activeInstances are this package's delegates, which apply it themselves.
 */
object ThemeDelegate {
    var defaultNightMode: Int
        get() = AppCompatDelegate.getDefaultNightMode()
        set(mode) = AppCompatDelegate.setDefaultNightMode(mode)

    val instancesLock = Any()

    val activeInstances = AppDelegate.activeDelegates
}

package com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen

class FetchRemoteConfigurationCallback(private val fragment: SplashFragment) : (Boolean) -> Unit {
    /**
     * The fetch outcome fetchSucceeded is not used; only fragment.isAdded is read.
     */
    override fun invoke(fetchSucceeded: Boolean) {
        fragment.isAdded
    }
}

package adcallbacks

import ads.InterstitialLoadListener
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashLanguageFragment

/** The intro interstitial is loaded for the end of the intro; the language screen waits for nothing. */
class LanguageInterstitialCallback(fragment: SplashLanguageFragment) : InterstitialLoadListener

package adcallbacks

import callbacks.NativeAdCallback
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashLanguageFragment

/** The intro native ad is loaded for the intro's last page; the language screen waits for nothing. */
class LanguageNativeCallback(fragment: SplashLanguageFragment) : NativeAdCallback

/*
 * Plain process-wide fields, marked @JvmField so Java code reads and writes them directly. Each
 * native or banner switch is checked by its own screen, for example nativeRouteFinder by the route
 * finder, where 0 hides the ad slot.
 */
package config

/**
 * Ad switches and positions, written by RemoteConfiguration from Remote Config (1 loads the ad, or
 * for banners shows it collapsible at the bottom) and read by the screens; 0 until a fetch succeeds.
 */
object AppConfig {
    @JvmField var splashInterstitialMode = 0
    @JvmField var languageInterstitialMode = 0
    @JvmField var adPlacement = 0
    @JvmField var nativeSplashAdType = 0
    @JvmField var nativeLanguageMode = 0
    @JvmField var nativeHomeAdType = 0
    @JvmField var languageNativeMode = 0
    @JvmField var mapsAndNavigationNative = 0
    @JvmField var travelToolsNative = 0
    @JvmField var nativeWeatherTools = 0
    @JvmField var nativeRecommendedTools = 0
    @JvmField var nativeNavigation = 0
    @JvmField var nativeMyLocation = 0
    @JvmField var nativeRouteFinder = 0
    @JvmField var nativeFamousPlaces = 0
    @JvmField var nativeNearbyPlaces = 0
    @JvmField var nativeWeatherForecast = 0
    @JvmField var nativeSpeedoMeter = 0
    @JvmField var nativeCompass = 0
    @JvmField var bannerHome = 0
    @JvmField var bannerVoiceNavigation = 0
    @JvmField var bannerTrafficFinder = 0
    @JvmField var bannerSatelliteView = 0
    @JvmField var bannerWeatherForecast = 0
    /**
     * AdmobOpenApp.show() checks this, and 0 requests no app-open ad.
     */
    @JvmField var openAppAd = 0

    /** Taps shared by all screens; an interstitial shows when adClickCount reaches adClickLimit. */
    @JvmField var adClickCount = 1
    @JvmField var adClickLimit = 3

    /**
     * Gathers the product ids given as arguments into a list, in the order given.
     */
    fun productIds(vararg ids: String) = ids.toList()
}

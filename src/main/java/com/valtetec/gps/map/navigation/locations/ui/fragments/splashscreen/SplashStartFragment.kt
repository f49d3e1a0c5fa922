/*
 * Runs the splash screen: it fetches remote configuration and, only when the fetch succeeds and
 * the fragment is still added, shows the app-open ad and starts ad loads chosen by AppConfig
 * modes. isInterstitialDone and isNativeDone are set to true here only when a mode skips its ad.
 * They are public JVM fields, like retryCount and moveNextTask, so callbacks and the runnable can
 * reach them. moveNextTask is posted on the main handler on each resume and removed on stop. The
 * static moveNext waits 500 ms and then asks the interstitial to show, and every outcome except a
 * click navigates to the language screen.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ui.binding.CardDialogBinding
import config.AppConfig
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.mylocation.FragmentActionRunnable
import app.ads.InterstitialCallback
import adcallbacks.SplashInterstitialCallback
import adcallbacks.SplashNativeCallback
import nativeads.HomeNativeCallback

class SplashStartFragment : BaseFragment<CardDialogBinding>(R.layout.fragment_splash_start) {

    /**
     * The same handler instance both posts and removes moveNextTask, so removeCallbacks in onStop
     * matches what onResume posted.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Built with this fragment and the number 2, and posted in onResume.
     */
    @JvmField val moveNextTask = FragmentActionRunnable(this, 2)

    /**
     * Both flags start false. Mode 1 leaves them false in this class, and modes 0 or any other
     * value set them true at once.
     */
    @JvmField var isInterstitialDone = false
    @JvmField var isNativeDone = false

    @JvmField var retryCount = 0

    override fun onResume() {
        super.onResume()

        // Every resume posts the task again, for example after returning from a full-screen ad.
        handler.post(moveNextTask)
    }

    override fun onStop() {
        super.onStop()
        // Drops any post still pending, so the task does not run while the fragment is stopped.
        handler.removeCallbacks(moveNextTask)
    }

    override fun onViewCreatedOneTime() {
        val thisSplashStartFragment = this
        // When the fetch fails or the fragment is detached, no ad is shown or loaded and both
        // flags stay false.
        diComponent.remoteConfiguration.value.fetchRemoteConfig { isFetchRemoteConfigSuccessfully ->
            Log.d("REMOTE_CONFIG", "fetchSuccessfully")
            if (isAdded && isFetchRemoteConfigSuccessfully) {
                if (isAdded) {
                    Log.d("AdsInformation", "Call Open App Ad")
                    diComponent.admobOpenApp.value.show()
                    // Mode 1 loads the ad; any other mode counts as already done
                    when (AppConfig.splashInterstitialMode) {
                        0 -> isInterstitialDone = true
                        1 -> {
                            Log.d("AdsInformation", "Call Admob Splash Interstitial")
                            diComponent.interstitialAds.loadInterstitialAd(
                                activity,
                                getStringOrEmpty(R.string.admob_inter_splash_ids),
                                AppConfig.splashInterstitialMode,
                                diComponent.stateStore.isPremium(),
                                diComponent.networkConnectivity.isInternetAvailable(),
                                SplashInterstitialCallback(thisSplashStartFragment)
                            )
                        }
                        else -> isInterstitialDone = true
                    }

                    // The native language ad follows the same rule: only mode 1 loads, and any
                    // other value marks it done.
                    when (AppConfig.nativeLanguageMode) {
                        0 -> isNativeDone = true
                        1 -> {
                            Log.d("AdsInformation", "Call Admob NativeLanguage")
                            diComponent.admobNativeAds.load(
                                activity,
                                getStringOrEmpty(R.string.admob_native_language_ids),
                                AppConfig.nativeLanguageMode,
                                diComponent.stateStore.isPremium(),
                                diComponent.networkConnectivity.isInternetAvailable(),
                                SplashNativeCallback(thisSplashStartFragment),
                            )
                        }
                        else -> isNativeDone = true
                    }
                    // The home native request is made on every successful fetch; nativeHomeAdType is
                    // passed to the loader rather than checked here.
                    diComponent.admobNativeAds.loadHomeNative(
                        activity,
                        getStringOrEmpty(R.string.admob_native_home_ids),
                        AppConfig.nativeHomeAdType,
                        diComponent.stateStore.isPremium(),
                        diComponent.networkConnectivity.isInternetAvailable(),
                        HomeNativeCallback()
                    )
                }
            }
        }
    }

    override fun onViewReady() {}

    override fun navigateUp() {}

    override fun onBackPressed() {}

    companion object {
        @JvmStatic
        fun moveNext(fragment: SplashStartFragment) {
            val thisSplashStartFragment = fragment
            // isAdded is checked only when moveNext is called, not when the delayed lambda runs
            // 500 ms later.
            if (!fragment.isAdded) {
                return
            }

            // Impression, dismissal and failure to show all lead to the language screen, while a
            // click does not navigate.
            val moveNext: () -> Unit = {
                with(thisSplashStartFragment) {
                    diComponent.interstitialAds.showInterstitialAd(activity, object : InterstitialCallback {
                        override fun onAdImpression() {
                            // Navigation waits until the fragment is resumed, so it runs once the
                            // fragment is back in the foreground.
                            launchWhenResumed {
                                navigateTo(
                                    R.id.fragmentSplashStart,
                                    R.id.action_fragmentStart_to_fragmentLanguage
                                )
                            }
                        }

                        override fun onAdDismissed() {
                            launchWhenResumed {
                                navigateTo(
                                    R.id.fragmentSplashStart,
                                    R.id.action_fragmentStart_to_fragmentLanguage
                                )
                            }
                        }

                        override fun onAdFailedToShow() {
                            launchWhenResumed {
                                navigateTo(
                                    R.id.fragmentSplashStart,
                                    R.id.action_fragmentStart_to_fragmentLanguage
                                )
                            }
                        }

                        override fun onAdClicked() {}
                    })
                }
            }

            // A new main-looper Handler is used rather than the handler field, so removeCallbacks
            // in onStop does not cancel this delayed call.
            Handler(Looper.getMainLooper()).postDelayed(moveNext, 500)
        }
    }
}

/*
 * Runs the splash screen. When online, it first asks Play for an immediate update and otherwise
 * loads the open-app, splash interstitial, splash native and home native ads. Two flags,
 * splashAdDone and nativeAdDone, record whether each splash-stage ad slot is settled. Both buttons
 * route first launches to the intro and later launches to the main activity, and each route shows
 * an interstitial. A runnable is posted to the main-thread handler on every resume and removed on
 * stop.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen

import android.content.IntentSender
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import app.update.AppUtils
import app.ads.InterstitialCallback
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.ui.activity.SplashActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import config.AppConfig
import app.ui.binding.SplashScreenBinding
import events.AdLiveEvents
import extensions.setSafeOnClickListener
import listeners.AppUpdateFailureListener
import listeners.InterstitialAdListener
import listeners.SplashNativeAdListener
import listeners.UpdateFlowStarter
import nativeads.HomeNativeCallback
import app.nav.args.FragmentRunnable

class SplashFragment :
    BaseFragment<SplashScreenBinding>(R.layout.fragment_splash) {
    companion object {
        /**
         * Reset value for retryCount; loadAds sets it back to this on each call.
         */
        const val INITIAL_STATE = 0
    }

    /**
     * In this class it becomes true when no splash interstitial is requested, either because the
     * mode is not 1 or because the device is offline.
     */
    @JvmField var splashAdDone: Boolean = false
    @JvmField var nativeAdDone: Boolean = false
    @JvmField var retryCount: Int = INITIAL_STATE
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    var updateLauncher = registerForActivityResult(
        StartIntentSenderForResult(),
        SplashActivityResultListener(this)
    )
    @JvmField val moveNextRunnable = FragmentRunnable(this, 2)

    override fun onResume() {
        super.onResume()
        // Posted again on every resume; the matching removal in onStop keeps it from running while
        // the fragment is stopped.
        handler.post(moveNextRunnable)
    }

    override fun onStop() {
        super.onStop()
        // Removes every queued post of this runnable, including ones from earlier resumes.
        handler.removeCallbacks(moveNextRunnable)
    }

    override fun navigateUp() {
        // Do nothing.
    }

    override fun onBackPressed() {
        // Do Nothing.
    }

    override fun onViewCreatedEverytime() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed.
        AdLiveEvents.nativeAdLoaded.observe(viewLifecycleOwner) {
            if (it && isAdded) {
                if (isAdded) {
                    // The ad is shown only for a true value, so a false emission leaves the
                    // container unchanged.
                    diComponent.admobNativeAds.showNativeAd(activity, binding.container)
                }
            }
        }
    }

    override fun onViewCreatedOneTime() {
        binding.leftButton.setSafeOnClickListener {
            navigateOnClick(this)
        }
        binding.rightButton.setSafeOnClickListener {
            navigateOnClick(this)
        }
        // The update check and all ad loading happen only with a connection.
        if (diComponent.networkConnectivity.isInternetAvailable()) {
            // Force-update check; ads are loaded here when no update flow is started.
            try {
                val activity = activity
                if (activity != null) {
                    val appUpdateManager = AppUpdateManagerFactory.create(activity)
                    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                    // The task completes asynchronously, possibly after the fragment detaches,
                    // which is why each branch checks isAdded first.
                    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                        ) {
                            try {
                                // When the flow starts, this listener loads no ads.
                                appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo, AppUpdateType.IMMEDIATE, UpdateFlowStarter(this), 0
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                // If the update intent cannot be sent, ads load instead, but only
                                // while the fragment is still attached.
                                if (isAdded.not()) return@addOnSuccessListener
                                loadAds()
                            } catch (e: Exception) {
                                if (isAdded.not()) return@addOnSuccessListener
                                loadAds()
                            }
                        } else {
                            if (isAdded.not()) return@addOnSuccessListener
                            loadAds()
                        }
                    }
                    // Failures of the update-info task are handled by AppUpdateFailureListener,
                    // which receives this fragment.
                    appUpdateInfoTask.addOnFailureListener(AppUpdateFailureListener(this))
                }
            } catch (e: Exception) {
                // Synchronous failures while creating the manager or attaching listeners fall back
                // to loading ads and are recorded under "forceUpdate".
                loadAds()
                AppUtils.recordException("forceUpdate", e)
            }
        } else {
            // Without an internet connection nothing is loaded, so both flags are marked done and
            // nothing waits on ads.
            splashAdDone = true
            nativeAdDone = true
        }
    }

    fun navigateOnClick(fragment: SplashFragment) {
        // A missing preference defaults to true, so a fresh install counts as a first launch.
        val isInitialLaunch = fragment.diComponent.stateStore.sharedPreferences.getBoolean("showIntroKey", true)
        if (isInitialLaunch) {
            navigateTo(
                R.id.fragmentSplash, R.id.action_fragmentSplash_to_fragmentSplashIntro
            )
            diComponent.interstitialAds.showInterstitialAd(activity, object : InterstitialCallback {

            })
        } else {
            (activity as SplashActivity).navigateToMain()
            diComponent.interstitialAds.showInterstitialAd(activity, object : InterstitialCallback {

            })
        }
    }

    fun loadAds() {
        // Resets the retry count on every load attempt.
        retryCount = INITIAL_STATE
        if (isAdded) {
            Log.d("AdsInformation", "Call Open App Ad")
            diComponent.admobOpenApp.value.show()
            // Only mode 1 requests an interstitial; any other value, such as 0 or 2, has nothing
            // to wait for and marks splashAdDone at once.
            when (AppConfig.splashInterstitialMode) {
                1 -> {
                    Log.d("AdsInformation", "Call Admob Splash Interstitial")
                    diComponent.interstitialAds.loadInterstitialAd(
                        activity,
                        getStringOrEmpty(R.string.admob_inter_splash_ids),
                        AppConfig.splashInterstitialMode,
                        diComponent.stateStore.isPremium(),
                        diComponent.networkConnectivity.isInternetAvailable(),
                        InterstitialAdListener(this)
                    )
                }

                0 -> {
                    splashAdDone = true
                }

                else -> {
                    splashAdDone = true
                }
            }
            // Same rule as the interstitial: only type 1 loads, and every other value marks
            // nativeAdDone immediately.
            when (AppConfig.nativeSplashAdType) {
                1 -> {
                    Log.d("AdsInformation", "Call Admob NativeLanguage")
                    diComponent.admobNativeAds.load(
                        activity,
                        ids = getStringOrEmpty(R.string.admob_native_splash_ids),
                        adSwitch = AppConfig.nativeSplashAdType,
                        canRequestAds = diComponent.networkConnectivity.isInternetAvailable(),
                        isPremiumUser = diComponent.stateStore.isPremium(),
                        adListener = SplashNativeAdListener(this)
                    )
                }

                0 -> {
                    nativeAdDone = true
                }

                else -> {
                    nativeAdDone = true
                }
            }

            // Requested on every call regardless of branch; nativeHomeAdType is passed through as
            // adSwitch for the loader to act on.
            diComponent.admobNativeAds.loadHomeNative(
                activity,
                ids = getStringOrEmpty(R.string.admob_native_home_ids),
                adSwitch = AppConfig.nativeHomeAdType,
                canRequestAds = diComponent.networkConnectivity.isInternetAvailable(),
                isPremiumUser = diComponent.stateStore.isPremium(),
                adListener = HomeNativeCallback()
            )
        }
    }

    fun moveNext(fragment: SplashFragment) {
        // isAdded is checked only when moveNext is called, not when the delayed block runs.
        if (fragment.isAdded) {
            // Uses a new Handler rather than the field, so the removeCallbacks in onStop does not
            // cancel this post; called at time t, the groups switch at t + 2000 ms once the view
            // is ready.
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.onViewReady {
                    fragment.binding.leftGroup.visibility = View.VISIBLE
                    fragment.binding.rightGroup.visibility = View.GONE
                }
            }, 2000)
        }
    }
}

/*
 * Listens to every activity's lifecycle from construction, so it knows which activity is in front,
 * and shows an app-open ad there when one is loaded on demand. Each show() call starts a new load
 * and nothing is cached. An ad that arrives while no activity is resumed is dropped.
 */
package com.valtetec.gps.map.navigation.locations.adsconfig

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.valtetec.gps.map.navigation.locations.R
import config.AppConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.LanguagePreferences

/**
 * App-open ad: show() loads one and shows it over the activity in front when it arrives. Nothing
 * is requested while the remote switch is 0 or for a premium user.
 */
class AdmobOpenApp(private val application: Application) : Application.ActivityLifecycleCallbacks, KoinComponent {
    /**
     * Koin resolves this on first use, inside show().
     */
    private val preferences: LanguagePreferences by inject()
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun show() {
        if (AppConfig.openAppAd == 0 || preferences.isPremium()) return
        AppOpenAd.load(application, application.getString(R.string.admob_open_app_ids), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // currentActivity is read when the ad arrives, not when show() was called, so
                    // the ad lands on whichever activity is resumed at that moment.
                    currentActivity?.let { ad.show(it) }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("AdsInformation", "admob open app onAdFailedToLoad: " + loadAdError.message)
                }
            })
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // The field is cleared only if the paused activity is the tracked one, so a late pause of
        // an older activity cannot wipe a newer resumed one.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

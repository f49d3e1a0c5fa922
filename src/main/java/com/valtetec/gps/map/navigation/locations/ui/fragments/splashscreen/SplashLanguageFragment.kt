/*
 * Shows the language list built from the stored language code and keeps the user's tap in
 * selectedLanguage through the adapter's onLanguageSelected callback. Pressing continue starts the
 * interstitial and native ad loads when their modes are 1, and it does not wait for them to
 * finish. It then stores and applies the chosen language, if there is one, and queues navigation
 * to the intro. A native ad is shown in adsContainer whenever the nativeAdLoaded event reports
 * true while the view is alive.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen

import android.content.res.Configuration
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ui.binding.WelcomeScreenBinding
import config.AppConfig
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.LanguageItem
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import adcallbacks.LanguageInterstitialCallback
import adcallbacks.LanguageNativeCallback
import languages.LanguageProvider
import listeners.LanguageSelectionListener
import extensions.setSafeOnClickListener
import events.AdLiveEvents
import ui.adapters.LanguageAdapter
import java.util.Locale

class SplashLanguageFragment :
    BaseFragment<WelcomeScreenBinding>(R.layout.fragment_splash_language),
    LanguageSelectionListener {

    /**
     * The adapter is given this fragment as its LanguageSelectionListener, so taps on a row reach
     * onLanguageSelected.
     */
    private val adapterLanguage by lazy { LanguageAdapter(this@SplashLanguageFragment) }
    private val languageProvider by lazy { LanguageProvider() }

    /**
     * Stays null until a row is tapped. If continue is pressed first, nothing is saved or applied,
     * and the app keeps the stored language.
     */
    private var selectedLanguage: LanguageItem? = null

    override fun onViewCreatedOneTime() {
        with(binding) {
            languageList.adapter = adapterLanguage
            // The first list is built from the stored code, so it reflects the language already in
            // use before any tap.
            adapterLanguage.submitList(languageProvider.getAllLanguages(diComponent.stateStore.getLanguageCode()))

            continueButton.setSafeOnClickListener {
                if (isAdded) {
                    // Mode 1 means the ad is enabled
                    if (AppConfig.languageInterstitialMode == 1) {
                        Log.d("AdsInformation", "Call Admob Splash Interstitial")
                        diComponent.interstitialAds.loadInterstitialAd(
                            activity,
                            getStringOrEmpty(R.string.admob_inter_intro_getstarted_ids),
                            AppConfig.languageInterstitialMode,
                            diComponent.stateStore.isPremium(),
                            diComponent.networkConnectivity.isInternetAvailable(),
                            LanguageInterstitialCallback(this@SplashLanguageFragment),
                        )
                    }

                    if (AppConfig.languageNativeMode == 1) {
                        Log.d("AdsInformation", "Call Admob NativeLanguage")
                        diComponent.admobNativeAds.load(
                            activity,
                            getStringOrEmpty(R.string.admob_native_intro_ids),
                            AppConfig.languageNativeMode,
                            diComponent.stateStore.isPremium(),
                            diComponent.networkConnectivity.isInternetAvailable(),
                            LanguageNativeCallback(this@SplashLanguageFragment),
                        )
                    }
                }

                // The code is saved under "language_code", and apply() writes it in the
                // background. The locale and configuration are also updated at once, before the
                // navigation below is queued.
                selectedLanguage?.let {
                    val editor = diComponent.stateStore.sharedPreferences.edit()
                    editor.putString("language_code", it.code)
                    editor.apply()
                    // The intro that follows is in this activity, whose context took the stored
                    // language in attachBaseContext: it gets the chosen one the same way.
                    val locale = Locale(it.code)
                    Locale.setDefault(locale)
                    val configuration = Configuration(resources.configuration)
                    configuration.setLocale(locale)
                    configuration.setLayoutDirection(locale)
                    resources.updateConfiguration(configuration, resources.displayMetrics)
                }
                // launchWhenResumed waits until the fragment is resumed, so navigation is held
                // back while something else covers the screen. The inner launch checks for the
                // resumed state again.
                lifecycleScope.launchWhenResumed {
                    if (isAdded) {
                        lifecycleScope.launchWhenResumed {
                            navigateTo(
                                R.id.fragmentSplashLanguage,
                                R.id.action_fragmentSplashLanguage_to_fragmentSplashIntro
                            )
                        }
                    }
                }
            }

            // The observer is tied to viewLifecycleOwner, so it stops with the view. A false
            // value, or a fragment that is not added, leaves adsContainer untouched.
            AdLiveEvents.nativeAdLoaded.observe(viewLifecycleOwner, Observer {
                if (it && isAdded) {
                    if (isAdded) {
                        diComponent.admobNativeAds.showNativeAd(activity, binding.adsContainer)
                    }
                }
            })
        }
    }

    override fun onViewReady() {}

    override fun navigateUp() {}

    override fun onBackPressed() {}

    /**
     * The list is resubmitted built around the tapped code, so the adapter can redraw which row is
     * current.
     */
    override fun onLanguageSelected(languageItem: LanguageItem) {
        selectedLanguage = languageItem
        adapterLanguage.submitList(languageProvider.getAllLanguages(languageItem.code))
    }
}

/*
 * Builds the Koin dependency graph as a list of modules for Koin to load. Most bindings are
 * singletons, built on first injection, some from the Android context Koin supplies; native-ad and
 * banner managers are factories instead.
 */
package com.valtetec.gps.map.navigation.locations.helpers.koin

import android.app.Application
import android.net.ConnectivityManager
import nearby.actions.NearbyPlacesViewModel
import com.valtetec.gps.map.navigation.locations.adsconfig.AdmobInterstitial
import com.valtetec.gps.map.navigation.locations.adsconfig.AdmobNativeAds
import com.valtetec.gps.map.navigation.locations.adsconfig.AdmobOpenApp
import com.valtetec.gps.map.navigation.locations.helpers.firebase.RemoteConfiguration
import managers.AdBannerManager
import com.valtetec.gps.map.navigation.locations.adsconfig.AdTagHolder
import jb.StartViewModel
import jb.WeatherViewModel
import network.NetworkConnectivity
import repository.AppRepository
import tracking.EventTracker
import billing.BillingManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import preferences.LanguagePreferences
import app.nav.args.FamousViewModel
import app.home.tools.ToolsHolder

val modules = listOf(
    module {
        // Backed by the private SharedPreferences file "app_preferences".
        single { LanguagePreferences(androidContext().getSharedPreferences("app_preferences", Application.MODE_PRIVATE)) }
        single { AppRepository(androidContext()) }
    },
    module {
        single {
            val connectivityManager = androidContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            NetworkConnectivity(connectivityManager)
        }
    },
    module {
        // get() resolves the constructor argument by type, so a matching binding must be loaded.
        single { RemoteConfiguration(get()) }
    },
    module {
        // createdAtStart builds this when Koin starts rather than on first injection; the cast
        // needs the Koin context to be the Application.
        single(createdAtStart = true) { AdmobOpenApp(androidContext() as Application) }
        single { AdTagHolder("AdsInformation") }
        single { AdmobInterstitial() }
        // A factory returns a new instance on every injection.
        factory { AdmobNativeAds() }
        factory { AdBannerManager() }
    },
    module {
        // Each is registered as single, so every injection shares one instance.
        single { NearbyPlacesViewModel() }
        single { FamousViewModel() }
        single { StartViewModel() }
        single { WeatherViewModel() }
        single { ToolsHolder() }
        single { EventTracker() }
        single { BillingManager(androidContext()) }
    }


)

package com.valtetec.gps.map.navigation.locations.helpers.koin

import adapters.LanguageAdapter
import cf.a_2
import cf.b_2
import com.valtetec.gps.map.navigation.locations.adsconfig.AdTagHolder
import com.valtetec.gps.map.navigation.locations.adsconfig.AdmobNativeAds
import com.valtetec.gps.map.navigation.locations.adsconfig.AdmobOpenApp
import com.valtetec.gps.map.navigation.locations.helpers.firebase.RemoteConfiguration
import nearby.actions.ItemListHolder
import lc.q_2
import managers.AdBannerManager
import managers.LocalStore
import network.NetworkConnectivity
import preferences.LanguagePreferences
import repository.AppRepository
import tracking.EventTracker
import app.nav.args.FamousViewModel

// Each dependency is resolved lazily: from the component's own scope if it has one, else from the root scope
class DIComponent : a_2 {
    /**
     * Each property is resolved on first read and then cached. A Kotlin lazy is synchronized by
     * default, so concurrent first reads resolve once.
     */
    val stateStore: LanguagePreferences by lazy {
        // If this component is a b_2, its a() provides the lookup. Otherwise the lookup comes from
        // b().s cast to kf.a_2.
        val component: a_2 = this
        (if (component is b_2) component.a() else (component.b().s as kf.a_2).b)
            .a(LanguagePreferences::class) as LanguagePreferences
    }
    val consentStore: NetworkConnectivity by lazy {
        val component: a_2 = this
        (if (component is b_2) component.a() else (component.b().s as kf.a_2).b)
            .a(NetworkConnectivity::class) as NetworkConnectivity
    }
    val remoteConfiguration: RemoteConfiguration by lazy {
        val component: a_2 = this
        (if (component is b_2) component.a() else (component.b().s as kf.a_2).b)
            .a(RemoteConfiguration::class) as RemoteConfiguration
    }
    /**
     * Private, so the banner manager is reachable only through this class.
     */
    private val adBannerManager: AdBannerManager by lazy {
        val component: a_2 = this
        (if (component is b_2) component.a() else (component.b().s as kf.a_2).b)
            .a(AdBannerManager::class) as AdBannerManager
    }
    val admobNativeAds: AdmobNativeAds by lazy {
        val component: a_2 = this
        (if (component is b_2) component.a() else (component.b().s as kf.a_2).b)
            .a(AdmobNativeAds::class) as AdmobNativeAds
    }
    val adsConfig: AdTagHolder by lazy {
        val component: a_2 = this
        (if (component is b_2) component.a() else (component.b().s as kf.a_2).b)
            .a(AdTagHolder::class) as AdTagHolder
    }
    val localStore: LocalStore by lazy {
        val component: a_2 = this
        (if (component is b_2) component.a() else (component.b().s as kf.a_2).b)
            .a(LocalStore::class) as LocalStore
    }
    val admobOpenApp: AdmobOpenApp by lazy {
        val component: a_2 = this
        (if (component is b_2) component.a() else (component.b().s as kf.a_2).b)
            .a(AdmobOpenApp::class) as AdmobOpenApp
    }
    val eventTracker: EventTracker by lazy {
        val component: a_2 = this
        (if (component is b_2) component.a() else (component.b().s as kf.a_2).b)
            .a(EventTracker::class) as EventTracker
    }
    val sessionManager: FamousViewModel by lazy {
        val component: a_2 = this
        (if (component is b_2) component.a() else (component.b().s as kf.a_2).b)
            .a(FamousViewModel::class) as FamousViewModel
    }
    val appRepository: AppRepository by lazy {
        val component: a_2 = this
        (if (component is b_2) component.a() else (component.b().s as kf.a_2).b)
            .a(AppRepository::class) as AppRepository
    }
    val billingHelper: ItemListHolder by lazy {
        val component: a_2 = this
        (if (component is b_2) component.a() else (component.b().s as kf.a_2).b)
            .a(ItemListHolder::class) as ItemListHolder
    }
    val storageHelper: LanguageAdapter by lazy {
        val component: a_2 = this
        (if (component is b_2) component.a() else (component.b().s as kf.a_2).b)
            .a(LanguageAdapter::class) as LanguageAdapter
    }

    /**
     * Throws while q_2.t is null. Any property above read for the first time before then fails
     * with this exception and is not cached.
     */
    override fun b(): q_2 {
        return androidx.activity.q_2.t
            ?: throw IllegalStateException("KoinApplication has not been started")
    }
}

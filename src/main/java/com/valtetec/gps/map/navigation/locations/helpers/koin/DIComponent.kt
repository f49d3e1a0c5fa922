/*
 * Gives non-Koin code lazily resolved access to the services, ad helpers, repositories and view
 * models held in the global Koin container. Every property resolves through getKoin, which reads
 * GlobalContext, so Koin must be started before any property is first read. The class implements
 * only KoinComponent, so each lookup goes to the root scope. Each instance caches its own
 * resolutions, and whether separate instances share objects depends on how Koin defines each type.
 */
package com.valtetec.gps.map.navigation.locations.helpers.koin

import billing.BillingManager
import com.valtetec.gps.map.navigation.locations.adsconfig.AdTagHolder
import com.valtetec.gps.map.navigation.locations.adsconfig.AdmobNativeAds
import com.valtetec.gps.map.navigation.locations.adsconfig.AdmobOpenApp
import com.valtetec.gps.map.navigation.locations.helpers.firebase.RemoteConfiguration
import nearby.actions.NearbyPlacesViewModel
import managers.AdBannerManager
import com.valtetec.gps.map.navigation.locations.adsconfig.AdmobInterstitial
import network.NetworkConnectivity
import preferences.LanguagePreferences
import repository.AppRepository
import tracking.EventTracker
import app.nav.args.FamousViewModel
import jb.StartViewModel
import jb.WeatherViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

// Each dependency is resolved lazily: from the component's own scope if it has one, else from the root scope
class DIComponent : KoinComponent {
    val stateStore: LanguagePreferences by lazy {
        // A scope component looks up in its own scope, any other in Koin's root scope.
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<LanguagePreferences>(LanguagePreferences::class)
    }
    /**
     * Like every property here, this one is resolved on first access and kept for the life of this
     * DIComponent. Kotlin's default lazy is synchronized, so concurrent first reads resolve only
     * once.
     */
    val networkConnectivity: NetworkConnectivity by lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<NetworkConnectivity>(NetworkConnectivity::class)
    }
    @JvmField
    val remoteConfiguration: Lazy<RemoteConfiguration> = lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<RemoteConfiguration>(RemoteConfiguration::class)
    }
    /**
     * Private, and nothing in this class reads it.
     */
    private val adBannerManager: AdBannerManager by lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<AdBannerManager>(AdBannerManager::class)
    }
    /**
     * Like the view models below, this is resolved with a plain get and no lifecycle owner is
     * passed.
     */
    val admobNativeAds: AdmobNativeAds by lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<AdmobNativeAds>(AdmobNativeAds::class)
    }
    val adTagHolder: AdTagHolder by lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<AdTagHolder>(AdTagHolder::class)
    }
    val interstitialAds: AdmobInterstitial by lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<AdmobInterstitial>(AdmobInterstitial::class)
    }
    /**
     * Also typed as Lazy rather than delegated, so callers must read .value to resolve it.
     */
    val admobOpenApp: Lazy<AdmobOpenApp> = lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<AdmobOpenApp>(AdmobOpenApp::class)
    }
    val eventTracker: EventTracker by lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<EventTracker>(EventTracker::class)
    }
    val famousViewModel: FamousViewModel by lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<FamousViewModel>(FamousViewModel::class)
    }
    val appRepository: AppRepository by lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<AppRepository>(AppRepository::class)
    }
    val nearbyPlacesViewModel: NearbyPlacesViewModel by lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<NearbyPlacesViewModel>(NearbyPlacesViewModel::class)
    }
    val billingHelper: BillingManager by lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<BillingManager>(BillingManager::class)
    }
    /**
     * Also exposed as a Lazy; the property name and the resolved StartViewModel type differ.
     */
    val homeViewModel: Lazy<StartViewModel> = lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<StartViewModel>(StartViewModel::class)
    }
    val weatherViewModel: WeatherViewModel by lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<WeatherViewModel>(WeatherViewModel::class)
    }

    /**
     * Throws while Koin is not started. Any property above read for the first time before then
     * fails with this exception and is not cached.
     */
    override fun getKoin(): Koin {
        // Every DIComponent uses the one process-wide Koin from GlobalContext, so each property
        // reflects the modules loaded when it was first read.
        return GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
    }
}

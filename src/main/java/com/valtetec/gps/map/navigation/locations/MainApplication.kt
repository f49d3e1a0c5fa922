/*
 * Runs one-time process setup in a fixed order. It forces light mode on every live theme delegate,
 * starts the global Koin container with `modules`, initializes Mapbox and OneSignal from string
 * resources, then prepares billing. Billing results reach a callback that stores the premium flag
 * in shared preferences under "remove_ads". Each billing branch sets
 * `BillingStateHolder.billingState` and pushes the same value to its observable, so readers of
 * either agree.
 */
package com.valtetec.gps.map.navigation.locations

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import appcompat.ThemeDelegate
import billing.BillingManager
import com.valtetec.gps.map.navigation.locations.helpers.koin.DIComponent
import com.valtetec.gps.map.navigation.locations.helpers.koin.modules
import com.hypersoft.billing.enums.BillingState
import com.hypersoft.billing.helper.BillingConnectionListener
import com.mapbox.mapboxsdk.Mapbox
import com.onesignal.OneSignal
import config.AppConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.logger.Level
import state.BillingStateHolder

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        // Switch the default night mode to MODE_NIGHT_NO and re-apply it on every live delegate
        if (ThemeDelegate.defaultNightMode != AppCompatDelegate.MODE_NIGHT_NO) {
            ThemeDelegate.defaultNightMode = AppCompatDelegate.MODE_NIGHT_NO
            // Iteration walks a copy-on-write snapshot. Cleared references return null and are
            // skipped.
            synchronized(ThemeDelegate.instancesLock) {
                // Instances whose referent has been collected yield null and are skipped.
                for (reference in ThemeDelegate.activeInstances) {
                    reference.get()?.applyNightMode()
                }
            }
        }

        val koinDeclaration: (KoinApplication) -> Unit = { koinStarter ->
            koinStarter.androidContext(this@MainApplication)
            val logger = koinStarter.koin.logger
            val level = Level.INFO
            if (logger.isAt(level)) {
                // Time is measured in nanoseconds and divided by 1E06 to get milliseconds; for
                // example, 2,500,000 ns logs as 2.5 ms.
                val nanoTime = System.nanoTime()
                koinStarter.koin.loadModules(modules, true)
                val duration = (System.nanoTime() - nanoTime) / 1E06
                val size = koinStarter.koin.instanceRegistry.instances.size
                koinStarter.koin.logger.log(level, "loaded $size definitions in $duration ms")
            } else {
                koinStarter.koin.loadModules(modules, true)
            }
        }
        // Locking on `GlobalContext` serializes the check-and-start. A second start in the same
        // process throws instead of replacing the container.
        synchronized(GlobalContext) {
            val koinStarter = KoinApplication.init()
            if (GlobalContext.getOrNull() != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            koinDeclaration(koinStarter)
            GlobalContext.startKoin(koinStarter)
        }

        try {
            // Failures here, whether `Error` or `Exception`, are only logged, so the rest of
            // startup still runs without Mapbox.
            Mapbox.getInstance(
                this,
                getString(R.string.mapbox_access_token)
            )
        } catch (e: Error) {
            Log.e("MapboxTAG", "Map Not Initialized Restart App: ${e.message}")
        }catch (e:Exception){
            Log.e("MapboxTAG", "Map Not Initialized Restart App: ${e.message}")
        }


        // Verbose logcat output is enabled, while on-screen OneSignal messages are disabled.
        OneSignal.logCatLevel = OneSignal.LOG_LEVEL.VERBOSE
        OneSignal.visualLogLevel = OneSignal.LOG_LEVEL.NONE

        OneSignal.initWithContext(this)

        OneSignal.setAppId(getString(R.string.one_signal_id))

        //Billing

        val diComponent = DIComponent()


        val billingConnector: BillingManager = diComponent.billingHelper
        val productIds = AppConfig.productIds("remove_ads")

        // Only `isPremium` is used; `success` and `message` are ignored, and the value is written
        // asynchronously with `apply`.
        val purchaseCallback: (Boolean, Boolean, String) -> Unit = { success, isPremium, message ->
            val editor = diComponent.stateStore.sharedPreferences.edit()
            editor.putBoolean("remove_ads", isPremium)
            editor.apply()
        }
        billingConnector.purchaseCallback = purchaseCallback

        // With no product ids, no connection is attempted, and the callback records non-premium.
        if (productIds.isEmpty()) {
            BillingStateHolder.billingState = BillingState.EMPTY_PRODUCT_ID_LIST
            BillingStateHolder.stateObservable.update(BillingState.EMPTY_PRODUCT_ID_LIST)
            purchaseCallback(false, false, "Product Ids list cannot be empty")
        } else {
            val queryBuilder = billingConnector.requestBuilder()
            queryBuilder.productIdsList = productIds

            // When not connected, no connection attempt is made; the state becomes
            // NO_INTERNET_CONNECTION, and the callback stores non-premium.
            if (!billingConnector.isConnected()) {
                BillingStateHolder.billingState = BillingState.NO_INTERNET_CONNECTION
                BillingStateHolder.stateObservable.update(BillingState.NO_INTERNET_CONNECTION)
                purchaseCallback(false, false, "No Internet Connection")
            } else {
                BillingStateHolder.billingState = BillingState.CONNECTION_ESTABLISHING
                BillingStateHolder.stateObservable.update(BillingState.CONNECTION_ESTABLISHING)

                // The listener receives both the callback and the connector, so results from the
                // connection are reported through `purchaseCallback`.
                billingConnector.getClient().startConnection(BillingConnectionListener(purchaseCallback, billingConnector))
            }
        }
    }
}

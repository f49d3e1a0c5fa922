/*
 * Hosts the app's main screen, which has a toolbar, a navigation drawer and a navigation host
 * whose controller drives fragment changes. onCreate links the drawer and action bar to that
 * controller and registers the drawer item clicks. It also starts an interstitial ad load and
 * passes the remove-ads product id to the billing helper, saving a Boolean from its callback in
 * shared preferences. The remove-ads item reads the shared BillingStateHolder state and either
 * toasts why buying can't go ahead or launches the Play billing flow, writing the launch outcome
 * back to that holder. Back presses close the drawer first, and on the home destination a second
 * press within two seconds exits.
 */
package com.valtetec.gps.map.navigation.locations.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import ads.InterstitialLoadListener
import app.ads.InterstitialCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.valtetec.gps.map.navigation.locations.R
import com.hypersoft.billing.enums.BillingState
import config.AppConfig
import state.BillingStateHolder
import app.ui.binding.AbstractDrawerBinding
import extensions.setSafeOnClickListener
import listeners.DestinationChangeListener
import app.update.AppUtils
import utils.ShareUtils

class MainActivity : BaseActivity<AbstractDrawerBinding>(R.layout.activity_main) {
    /**
     * Assigned from the nav host fragment in onCreate, so any use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    /**
     * Makes homeFragment the only top-level destination and attaches the drawer, so the up button
     * shows the drawer icon there and a back arrow elsewhere; both setupActionBarWithNavController
     * and onSupportNavigateUp use it.
     */
    private lateinit var appBarConfig: AppBarConfiguration
    /**
     * True for two seconds after a first back press on homeFragment; a press inside that window
     * exits the app.
     */
    private var backPressedOnce = false
    /**
     * Product id handed to the billing helper at the end of onCreate.
     */
    val removeAdsKey = "remove_ads"

    private companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Passes the premium flag and the connectivity state to the injected interstitial loader,
     * reading both at call time, along with the ad unit string and the configured placement.
     */
    fun loadInterstitialAd() {
        Log.d("","Call Admob Interstitial counter")
        diComponent.apply {
            interstitialAds.loadInterstitialAd(this@MainActivity, getString(R.string.admob_inter_all_ids), AppConfig.adPlacement, stateStore.isPremium(), networkConnectivity.isInternetAvailable(),object : InterstitialLoadListener{
                override fun onAdLoaded() {
                }

                override fun onAdFailedToLoad(adError: String) {
                }

                override fun onAdPreloaded() {
                }

            })
        }
    }

    /**
     * Hands this activity to the injected interstitial manager for display, with a callback object
     * covering show, failure, dismissal and impression.
     */
    fun showInterstitialAd() {
        diComponent.apply {
            this.interstitialAds.showInterstitialAd(this@MainActivity, object : InterstitialCallback {
                override fun onAdShowed() {

                }

                override fun onAdFailedToShow() {
                }

                override fun onAdDismissed() {
                }

                override fun onAdImpression() {

                }
            })
        }
    }

    /**
     * Back is handled in priority order. An open drawer is closed. On homeFragment the first press
     * only sets backPressedOnce and toasts, and a second press within 2000 ms calls
     * finishAndRemoveTask, which also removes the task from recents. Any other destination gets
     * the default handling.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            val idCurrentDest = navController.currentDestination?.id
            if (idCurrentDest == R.id.homeFragment) {
                if (backPressedOnce) {
                    finishAndRemoveTask()
                } else {
                    backPressedOnce = true
                    showToast("Please click back again to exit")
                    // Clears the flag on the main thread after 2000 ms, so a second press at 2.5 s
                    // counts as a new first press.
                    Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, 2000)
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Order matters here: the toolbar must be the support action bar before
     * setupActionBarWithNavController, and navController must be assigned before any drawer click
     * can navigate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // The !! makes a missing nav_host_fragment_main crash right away instead of leaving a null
        // controller for later.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment?
        navController = navHostFragment!!.navController
        //region Setup top level destinations and the drawer menu

        appBarConfig =
            AppBarConfiguration(setOf(R.id.homeFragment), binding.drawerLayout)

        // Set behavior of Navigation drawer
        binding.navView.setupWithNavController(navController)
        setupActionBarWithNavController(navController, appBarConfig)
        // DestinationChangeListener gets this activity and is notified on every destination
        // change.
        navController.addOnDestinationChangedListener(DestinationChangeListener(this))

        //endregion
        binding.contentDrawer.tvVersion.text = "Version 4.0.6"

        //region //Setup drawer menu item clicks
        binding.contentDrawer.navChangeLanguage.setSafeOnClickListener {
            binding.drawerLayout.closeDrawers()
            // Navigates by action id with an empty argument bundle and no NavOptions.
            navController.navigate(R.id.action_to_languageFragment, Bundle(), null)

        }

        binding.contentDrawer.navPrivacyPolicy.setSafeOnClickListener {
            binding.drawerLayout.closeDrawers()
            // Starting ACTION_VIEW can throw, for example ActivityNotFoundException when no app
            // handles the link; the error goes to AppUtils instead of crashing.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_link))))
            } catch (e: Exception) {
                AppUtils.recordException("privacyPolicy",e)
            }
        }
        binding.contentDrawer.navShareApp.setSafeOnClickListener {
            binding.drawerLayout.closeDrawers()
            ShareUtils.shareApp(this)
        }
        binding.contentDrawer.navRateUs.setSafeOnClickListener {
            binding.drawerLayout.closeDrawers()
            // Opens the Play Store listing for this app's own package name; failures are recorded
            // under the rateUs tag.
            try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${this.packageName}"))) } catch (e: Exception) {
                AppUtils.recordException("rateUs",e)
            }
        }

        //endregion
        binding.contentDrawer.navRemoveAds.setSafeOnClickListener {
            // The drawer is closed before any billing work, so toasts and the purchase sheet
            // appear over the content.
            binding.drawerLayout.closeDrawers()

            diComponent.apply {
                // Always shows the message, and persists remove_ads = true only when state is
                // true; every call in this handler passes false, so here it only toasts.
                val showToastMessage: (Boolean, String) -> Unit = { state, msg ->
                    showToast(msg)
                    if (state) {
                        stateStore.sharedPreferences.edit().putBoolean("remove_ads", true).apply()
                    }
                }
                val productManager =
                    billingHelper.apply {
                        d = showToastMessage
                    }
                // Read once per click. Each named branch explains why a purchase can't start, and
                // the else branch tries to launch one.
                val billingState = BillingStateHolder.billingState
                when (billingState) {
                    BillingState.EMPTY_PRODUCT_ID_LIST -> {
                        showToastMessage(
                            false, billingState.s
                        )
                    }

                    BillingState.NO_INTERNET_CONNECTION -> {
                        // Without internet, it retries only if the client still reports a
                        // connection and a purchase callback was stored earlier, reusing the
                        // requested product ids; otherwise the holder's current message is
                        // toasted.
                        if (productManager.isConnected() && productManager.purchaseCallback != null) {
                            productManager.e(
                                productManager.requestBuilder().productIdsList,
                                productManager.purchaseCallback!!
                            )
                        } else {
                            showToastMessage(
                                false, BillingStateHolder.billingState.s
                            )
                        }
                    }
                    // Connection states are reported by toasting the enum's own text s.
                    BillingState.CONNECTION_FAILED, BillingState.CONNECTION_DISCONNECTED, BillingState.CONNECTION_ESTABLISHING -> {
                        showToastMessage(
                            false, billingState.s
                        )
                    }
                    // Fetching and fetch-failure states are reported the same way, through the
                    // enum's s.
                    BillingState.CONSOLE_PRODUCTS_FETCHING, BillingState.CONSOLE_PRODUCTS_FETCHING_FAILED -> {
                        showToastMessage(
                            false, billingState.s
                        )
                    }
                    // This state uses a fixed message rather than the enum's s.
                    BillingState.CONSOLE_PRODUCTS_NOT_EXIST -> {
                        showToastMessage(
                            false, "No product has been found"
                        )
                    }
                    else -> {
                        // Each requested id is checked against the fetched details. With the
                        // single id remove_ads and one fetched entry whose productId is
                        // remove_ads, all() is true and the loop passes. On a mismatch,
                        // CONSOLE_PRODUCTS_NOT_FOUND goes into both the holder field and its
                        // observable.
                        for (products in productManager.requestBuilder().productIdsList) {
                            if (!productManager.requestBuilder().productDetailsList.all {
                                    products == it.productId
                                }) {
                                BillingStateHolder.billingState = BillingState.CONSOLE_PRODUCTS_NOT_FOUND
                                BillingStateHolder.stateObservable.update(BillingState.CONSOLE_PRODUCTS_NOT_FOUND)
                                showToastMessage(
                                    false,
                                    "All products are not found"
                                )
                                // The labelled return leaves only this click lambda, not onCreate.
                                return@setSafeOnClickListener
                            }
                        }
                        // If the response code from the client's b() is not OK,
                        // FEATURE_NOT_SUPPORTED is recorded in both places and no flow is
                        // launched.
                        if (productManager.getClient().b()
                                .responseCode != BillingClient.BillingResponseCode.OK
                        ) {
                            BillingStateHolder.billingState = BillingState.FEATURE_NOT_SUPPORTED
                            BillingStateHolder.stateObservable.update(BillingState.FEATURE_NOT_SUPPORTED)
                        } else {
                            // Only the first fetched product details entry is offered, so the
                            // order of productDetailsList decides what the sheet sells.
                            val productDetailsParamsList = listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productManager.requestBuilder().productDetailsList[0])
                                    .build()
                            )

                            // Launch the billing flow
                            val billingResult =
                                productManager.getClient().launchBillingFlow(
                                    this@MainActivity,
                                    BillingFlowParams.newBuilder().setProductDetailsParamsList(
                                        productDetailsParamsList
                                    ).build()
                                )
                            // This code only says whether the purchase sheet started; the purchase
                            // itself is reported through Play Billing's purchase update listener.
                            // Each outcome is written to the holder field and to its observable,
                            // so both stay in step.
                            when (billingResult.responseCode) {
                                BillingClient.BillingResponseCode.OK -> {
                                    // Purchase is initiated successfully
                                    BillingStateHolder.billingState = BillingState.LAUNCHING_FLOW_INVOCATION_SUCCESSFULLY
                                    BillingStateHolder.stateObservable.update(
                                        BillingState.LAUNCHING_FLOW_INVOCATION_SUCCESSFULLY
                                    )
                                }

                                BillingClient.BillingResponseCode.USER_CANCELED -> {
                                    // Purchase is cancelled by the user
                                    BillingStateHolder.billingState = BillingState.LAUNCHING_FLOW_INVOCATION_USER_CANCELLED
                                    BillingStateHolder.stateObservable.update(
                                        BillingState.LAUNCHING_FLOW_INVOCATION_USER_CANCELLED
                                    )
                                }

                                else -> {
                                    // Purchase failed
                                    BillingStateHolder.billingState = BillingState.LAUNCHING_FLOW_INVOCATION_EXCEPTION_FOUND
                                    BillingStateHolder.stateObservable.update(
                                        BillingState.LAUNCHING_FLOW_INVOCATION_EXCEPTION_FOUND
                                    )
                                }
                            }
                        }
                    }
                }

            }

        }
        // Opens the same Play Store listing as the rate-us item, with the same error handling.
        binding.contentDrawer.navUpdateApp.setSafeOnClickListener {
            binding.drawerLayout.closeDrawers()
            try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${this.packageName}"))) } catch (e: Exception) {
                AppUtils.recordException("rateUs",e)
            }
        }
        // Starts an interstitial load once the screen is set up.
        loadInterstitialAd()
        diComponent.apply {
            billingHelper.apply {
                // Passes removeAdsKey to the helper's e. The callback writes only its second
                // Boolean, bSubscription, to remove_ads, overwriting any earlier value, and
                // ignores bLifetime and message.
                e(listOf(removeAdsKey)) { bLifetime, bSubscription, message ->
                    stateStore.sharedPreferences.edit().putBoolean("remove_ads", bSubscription).apply()
                }
            }
        }
    }

    /**
     * The controller gets first chance at up navigation; on homeFragment, appBarConfig makes that
     * open the drawer. The default runs only when the controller can't navigate up.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfig) || super.onSupportNavigateUp()
    }

    /**
     * Runs the default back handling directly, skipping the drawer and double-press logic in
     * onBackPressed, for callers outside this class.
     */
    fun callSuperOnBackPressed() {
        super.onBackPressed()
    }


}

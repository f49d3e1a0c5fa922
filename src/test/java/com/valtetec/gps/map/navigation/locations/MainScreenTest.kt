/*
 * Drives MainActivity through the shared launch helpers and asserts what a user would see: home
 * sections, drawer links, language change, remove-ads billing, location checks, section screens
 * and the back-to-exit sequence. Robolectric lays out nothing on its own, so lists are measured
 * and laid out by hand, and only then do their view holders exist to be clicked. Intents the
 * activity starts are read back in order through its shadow, one per call. Preferences and
 * location state are set before main() whenever the activity reads them at start.
 */
package com.valtetec.gps.map.navigation.locations

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DrawerBinding
import callbacks.AdListener
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.NativeType
import com.valtetec.gps.map.navigation.locations.helpers.adapters.AdapterHomeChild
import com.valtetec.gps.map.navigation.locations.helpers.adapters.AdapterHomeParent
import com.valtetec.gps.map.navigation.locations.helpers.koin.DIComponent
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.home.HomeFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.languages.LanguageFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.mainfunctionscreens.MapsAndNavigationFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.mainfunctionscreens.RecommendedFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.mainfunctionscreens.TravelToolsFragment
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.adapters.HomeChildAdapter

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    /**
     * One second of looper time lets start-up work posted during setup finish before a test
     * inspects the screen.
     */
    private fun main(): MainActivity = launch(MainActivity::class.java).also { idle(1) }

    /**
     * The activity's binding is the drawer layout's binding; the cast fails if the activity uses
     * another layout.
     */
    private fun drawer(activity: MainActivity) = (activity.binding as DrawerBinding)

    private fun layOut(list: RecyclerView) {
        // RecyclerView binds rows only during layout; 4000 px of height leaves room for every home
        // section to get a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    private fun locationOn(on: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        // Permission is granted in both cases, so only the GPS provider state decides the outcome.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
    }

    /** Taps the first tool tile of the home section at [position]. */
    private fun tapHomeTool(activity: MainActivity, position: Int) {
        val list = (shown(activity) as HomeFragment).binding.recyclerView
        layOut(list)
        // Each section row holds its own nested list, which needs its own layout before its tiles
        // exist.
        val section = list.findViewHolderForAdapterPosition(position) as AdapterHomeParent.ParentViewHolder
        layOut(section.binding.recyclerView)
        (section.binding.recyclerView.findViewHolderForAdapterPosition(0) as AdapterHomeChild.HomeChildViewHolder).binding.containerLayout.performClick()
        // One second lets the navigation or dialog triggered by the tap settle.
        idle(1)
    }

    @Test
    fun opensOnHomeWithToolbarAndDrawer() {
        val activity = main()
        assertTrue(shown(activity) is HomeFragment)
        assertEquals(drawer(activity).toolbar.title, activity.supportActionBar!!.title)
        // The drawer shows the version text exactly as "Version 4.0.6".
        assertEquals("Version 4.0.6", drawer(activity).contentDrawer.tvVersion.text.toString())
        nav(activity).navigate(R.id.action_homeFragment_to_recommendedFragment); idle()
        // Away from the home screen the start drawer is locked closed.
        assertEquals(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer(activity).drawerLayout.getDrawerLockMode(GravityCompat.START))
    }

    @Test
    fun drawerLinksStartTheirIntents() {
        val activity = main()
        val items = drawer(activity).contentDrawer
        items.navPrivacyPolicy.performClick()
        // Each nextStartedActivity call takes the oldest unread intent, so the clicks and reads
        // must stay paired in this order.
        assertEquals(activity.getString(R.string.privacy_link), shadowOf(activity).nextStartedActivity.dataString)
        items.navRateUs.performClick()
        // The rate link ends with id= followed by this package name.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith("id=${activity.packageName}"))
        items.navUpdateApp.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        items.navShareApp.performClick()
        // Sharing starts a chooser, and the ACTION_SEND intent sits inside it under EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
    }

    @Test
    fun changeLanguageStoresItAndRestartsMain() {
        val activity = main()
        drawer(activity).contentDrawer.navChangeLanguage.performClick(); idle()
        val fragment = shown(activity) as LanguageFragment
        val list = fragment.binding.languageList
        layOut(list)
        (list.findViewHolderForAdapterPosition(1) as ui.adapters.LanguageAdapter.LanguageViewHolder).binding.container.performClick()
        // Row 1 of the language list stores "ar"; continue saves it and starts MainActivity again
        // to apply it.
        fragment.binding.continueButton.performClick(); idle()
        assertEquals("ar", prefs.getString("language_code", null))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun removeAdsUnpaidShowsBillingStateAndStaysFree() {
        val activity = main()
        drawer(activity).contentDrawer.navRemoveAds.performClick(); idle()
        // With no billing connection the tap only shows a toast, and remove_ads stays false.
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        assertFalse(prefs.getBoolean("remove_ads", false))
    }

    @Test
    fun purchaseMakesPremiumAndSkipsAds() {
        // A first launch brings the app up before DIComponent is used to reach the billing client.
        launch(MainActivity::class.java)
        // The purchase sets remove_ads, so the second launch below starts with premium already
        // stored.
        DIComponent().billingHelper.getClient().purchase("remove_ads")
        val activity = main()
        assertTrue(prefs.getBoolean("remove_ads", false))
        var failure = ""
        val di = DIComponent()
        // isPremium is passed as the flag; for a premium user the loader requests no ad and
        // reports that through onAdFailedToLoad.
        di.admobNativeAds.loadNativeAd(activity, FrameLayout(activity), "id", 1, di.stateStore.isPremium(), true, NativeType.LARGE,
            object : AdListener { override fun onAdFailedToLoad(adError: String) { failure = adError } })
        assertEquals("Ad not requested", failure)
    }

    @Test
    fun homeShowsSectionsAndToolOpensSectionInTheChosenLanguage() {
        // commit, not apply, so the language is stored before the activity reads it at start.
        prefs.edit().putString("language_code", "es").commit()
        locationOn(true)
        val activity = main()
        val fragment = shown(activity) as HomeFragment
        // The home list has five sections, and section 0 is titled in the chosen Spanish.
        assertEquals(5, fragment.binding.recyclerView.adapter!!.itemCount)
        layOut(fragment.binding.recyclerView)
        assertEquals("Mapas y navegación", (fragment.binding.recyclerView.findViewHolderForAdapterPosition(0) as AdapterHomeParent.ParentViewHolder).binding.titleView.text.toString())
        // The first tile of section 0 navigates to the maps and navigation screen.
        tapHomeTool(activity, 0)
        assertTrue(shown(activity) is MapsAndNavigationFragment)
    }

    @Test
    fun gpsOffShowsLocationAlert() {
        locationOn(false)
        val activity = main()
        // The provider is switched off again through the LocationManager taken from the activity
        // itself.
        shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // The first tile of section 2 needs GPS, so with it off the app stays on home and shows
        // the location dialog instead.
        tapHomeTool(activity, 2)
        assertTrue(shown(activity) is HomeFragment)
        val dialog = ShadowDialog.getLatestDialog()
        // Proceed opens the location source settings and closes the dialog.
        dialog.window!!.decorView.findViewById<View>(R.id.btnProceed)!!.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun sectionScreensListTheirTools() {
        val activity = main()
        nav(activity).navigate(R.id.action_homeFragment_to_travelToolsFragment); idle()
        val travel = shown(activity) as TravelToolsFragment
        val list = (travel.binding as app.ui.binding.RecyclerFrameBinding).recyclerView
        // The travel tools list has four entries.
        assertEquals(4, list.adapter!!.itemCount)
        // Back returns to home first, because the recommended action is defined from the home
        // destination.
        activity.onBackPressed(); idle()
        nav(activity).navigate(R.id.action_homeFragment_to_recommendedFragment); idle()
        val recommended = shown(activity) as RecommendedFragment
        val tools = recommended.binding.recyclerView
        layOut(tools)
        (tools.findViewHolderForAdapterPosition(1) as HomeChildAdapter.HomeChildViewHolder).binding.containerLayout.performClick()
        idle()
        assertEquals(R.id.compassFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun backTwiceOnHomeExits() {
        val activity = main()
        drawer(activity).drawerLayout.openDrawer(GravityCompat.START); idle()
        // The first back press only closes the open drawer.
        activity.onBackPressed(); idle()
        assertFalse(drawer(activity).drawerLayout.isDrawerOpen(GravityCompat.START))
        // The second press shows the exit prompt, and the third finishes the activity.
        activity.onBackPressed()
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast())
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}

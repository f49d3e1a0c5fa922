/*
 * Checks which screen the app opens at launch. launchApp asks the package manager for the launcher
 * activity, requires it to be SplashActivity and starts it with that same intent. Each test then
 * checks the shown fragment or navigation destination through the AppTest helpers.
 */
package com.valtetec.gps.map.navigation.locations

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.valtetec.gps.map.navigation.locations.ui.activity.SplashActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashStartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    /** Starts the activity that the manifest names as the launcher, as Android does. */
    private fun launchApp(): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the test if the manifest declares no launcher activity or more than one.
        val launcher = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
        assertEquals(SplashActivity::class.java.name, launcher)
        return launch(SplashActivity::class.java, intent)
    }

    @Test
    fun firstLaunchShowsSplashStart() {
        val activity = launchApp()
        assertTrue(shown(activity) is SplashStartFragment)
        assertEquals(R.id.fragmentSplashStart, nav(activity).currentDestination?.id)
    }

    @Test
    fun returningLaunchShowsSplash() {
        // commit() writes synchronously, so the flag is stored before the activity starts.
        prefs.edit().putBoolean("showFirstScreenGaloli", false).commit()
        val activity = launchApp()
        assertTrue(shown(activity) is SplashFragment)
    }
}

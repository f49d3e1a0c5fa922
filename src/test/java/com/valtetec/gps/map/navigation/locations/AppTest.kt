/*
 * Shared helpers for the screen tests. launch registers the manifest provider and builds the
 * activity through the full setup lifecycle, keeping the controller so tests can drive it further.
 * idle, navHost, nav and shown then read from that running activity. The usual call order is
 * launch, then idle, then inspecting the screen through the nav helpers.
 */
package com.valtetec.gps.map.navigation.locations

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Base of the screen tests: the app is started as Android starts it (Robolectric creates the
 * Application from the manifest; manifest providers are set up here, as Robolectric starts none),
 * and Koin, which the Application starts, is stopped after each test.
 */
abstract class AppTest {
    /**
     * Read anew on each access, so tests see what the app wrote and can seed values before a
     * launch.
     */
    val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0)

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /** The last launched activity's controller, to take it through pause and resume. */
    lateinit var controller: ActivityController<*>

    fun <T : Activity> launch(activity: Class<T>, intent: Intent? = null): T {
        // Done on every launch, before the activity is built, as Android creates the provider
        // before any activity.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        return Robolectric.buildActivity(activity, intent).also { controller = it }.setup().get()
    }

    /**
     * With the default 0, only tasks already due run; a positive value also advances the clock and
     * runs the delayed tasks that fall due.
     */
    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    fun navHost(activity: FragmentActivity): NavHostFragment =
        activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

    fun nav(activity: FragmentActivity): NavController = navHost(activity).navController

    /**
     * Null while the nav host has no primary child.
     */
    fun shown(activity: FragmentActivity): Fragment? = navHost(activity).childFragmentManager.primaryNavigationFragment
}

/** Lets the main looper and the app's worker threads run until done holds, for up to 15 s. */
fun waitUntil(done: () -> Boolean) {
    // The limit is real wall-clock time, not looper time, because it bounds waiting for worker
    // threads.
    val end = System.currentTimeMillis() + 15000
    while (!done()) {
        // check throws IllegalStateException with "timed out" once the limit passes.
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // The real sleep lets worker threads progress while the looper moves only 20 ms of its own
        // clock per round.
        Thread.sleep(20)
    }
}

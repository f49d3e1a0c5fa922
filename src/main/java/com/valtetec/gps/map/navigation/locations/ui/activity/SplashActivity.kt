/*
 * Splash host that picks the nav graph's start screen from a stored flag and, when asked, opens
 * MainActivity and closes itself.
 */
package com.valtetec.gps.map.navigation.locations.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.AbstractFragmentBinding
import com.valtetec.gps.map.navigation.locations.R

class SplashActivity : BaseActivity<AbstractFragmentBinding>(
    R.layout.activity_splash
) {

    fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navHostFragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as NavHostFragment

        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_splash)

        // A missing key counts as true, so a fresh install starts at fragmentSplashStart.
        val showFirstScreen = diComponent.stateStore.sharedPreferences.getBoolean("showFirstScreenGaloli", true)
        val startDestination = if (showFirstScreen) {
            R.id.fragmentSplashStart
        } else {
            R.id.fragmentSplash
        }

        // Set before setGraph, which navigates to the start destination when the graph is
        // attached.
        navGraph.setStartDestination(startDestination)
        navController.setGraph(navGraph, null)
    }
}

/*
 * Routes toolbar Up and system Back into overridable hooks, and navigates only while this
 * fragment's NavController sits at an expected destination. Each onResume installs a fresh
 * one-shot back callback that calls onBackPressed, and the home menu item calls navigateUp. Both
 * hooks default to empty handle* methods. Every pop and navigate helper defers through
 * launchWhenCreated, then checks isAdded and the current destination.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.base

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import androidx.lifecycle.withResumed
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.fragments.base.KeyboardToastFragment
import kotlinx.coroutines.launch

abstract class BaseNavFragment : KeyboardToastFragment() {
    protected var backPressedCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Final so every subclass handles Up alike: home is consumed after navigateUp, and any other
     * item gets the default handling.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateUp()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    open fun onBackPressed() = handleBackPress()

    open fun handleBackPress() {}

    override fun onResume() {
        super.onResume()

        // Removing the previous callback keeps repeated resumes from stacking callbacks on the
        // dispatcher.
        backPressedCallback?.remove()
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started; the host context must be a FragmentActivity or the cast throws.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
                // After one Back press the callback removes itself, and later presses go elsewhere
                // until the next onResume adds a new one.
                remove()
            }
        }
        (context as FragmentActivity).onBackPressedDispatcher.addCallback(this, callback)
        backPressedCallback = callback
    }

    protected fun popFrom(destinationId: Int) {
        launchWhenCreated {
            // If the stack has already moved on, for example after a double tap, the check fails
            // and nothing is popped.
            if (isAdded && isCurrentDestination(this, destinationId)) {
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
    }

    /**
     * Both aliases pop the current entry only when it is destinationId; neither navigates to
     * destinationId.
     */
    protected fun popBackTo(destinationId: Int) = popFrom(destinationId)

    protected fun navigateBackTo(destinationId: Int) = popFrom(destinationId)

    /**
     * Leaves currentDestination (used by Back and Up).
     */
    protected fun navigateTo(currentDestination: Int) = popFrom(currentDestination)

    fun navigateWithDirections(resId: Int, navDirectionsArgs: NavDirections) = navigateTo(resId, navDirectionsArgs)

    protected fun navigateTo(currentDestination: Int, destinationId: Int) {
        launchWhenCreated {
            if (isAdded && isCurrentDestination(this, currentDestination)) {
                NavHostFragment.findNavController(this).navigate(destinationId)
            }
        }
    }

    protected fun navigateTo(currDestId: Int, args: NavDirections) {
        launchWhenCreated {
            if (isAdded && isCurrentDestination(this, currDestId)) {
                NavHostFragment.findNavController(this).navigate(
                    args.actionId, args.arguments, null
                )
            }
        }
    }

    /**
     * The block runs once the lifecycle is at least CREATED; if the fragment is destroyed first,
     * the scope is cancelled and the block never runs.
     */
    protected fun launchWhenCreated(block: () -> Unit) {
        lifecycleScope.launch {
            lifecycle.withCreated {
                block()
            }
        }
    }

    protected fun launchWhenResumed(block: () -> Unit) {
        lifecycleScope.launch {
            lifecycle.withResumed {
                block()
            }
        }
    }

    open fun navigateUp() = handleToolbarBack()

    open fun handleToolbarBack() {}

    companion object {
        private fun isCurrentDestination(fragment: BaseNavFragment, destinationId: Int): Boolean {
            val currentDestination = NavHostFragment.findNavController(fragment).currentDestination
            return currentDestination != null && currentDestination.id == destinationId
        }
    }
}

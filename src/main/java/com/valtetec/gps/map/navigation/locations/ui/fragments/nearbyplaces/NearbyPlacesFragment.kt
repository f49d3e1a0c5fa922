/*
 * Lists nearby place items in a recycler view. The adapter is created on first view creation.
 * onViewReady then asks the view model for the item list in the stored language; once the list is
 * loaded, it posts NearbyPlacesUpdater on the main looper after 500 ms. Up and back both navigate
 * with R.id.nearbyPlacesFragment.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces

import android.os.Handler
import android.os.Looper
import ui.adapters.NearbyPlacesParentAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import app.ui.binding.ProgressRecyclerBinding
import app.update.AppUtils
import nearby.actions.NearbyPlacesClickListener
import nearby.NearbyPlacesUpdater

class NearbyPlacesFragment : BaseFragment<ProgressRecyclerBinding>(R.layout.fragment_nearby_places) {

    lateinit var mAdapter: NearbyPlacesParentAdapter

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback?.remove()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.remove()
    }

    override fun onViewReady() {
        // Without a context, no list is requested.
        context?.let {
            diComponent.nearbyPlacesViewModel.getNearbyItemList(
                diComponent.stateStore.getLanguageCode(),
                it
            ) {
                // The updater holds this fragment and runs 500 ms later on the main thread,
                // whether or not the fragment is still attached by then.
                Handler(Looper.getMainLooper()).postDelayed(
                    NearbyPlacesUpdater(this),
                    500
                )
            }
        }
    }

    override fun onFirstViewCreated() {
        mAdapter = NearbyPlacesParentAdapter(diComponent)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter.clickListener = NearbyPlacesClickListener(this)
        AppUtils.postFirebaseEvent("NEARBY_PLACES_SCREEN")
    }

    override fun navigateUp() {
        navigateTo(R.id.nearbyPlacesFragment)
    }

    override fun onBackPressed() {
        navigateTo(R.id.nearbyPlacesFragment)
    }
}

package com.valtetec.gps.map.navigation.locations.ui.fragments.famousplaces

import app.update.AppUtils
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.adapters.AdapterFamousPlaces
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import data.loadFamousPlaces
import app.ui.binding.AbstractListBinding
import app.nav.args.FamousItemsLoader
import app.nav.args.FamousPlacesItemClickListener
import app.nav.args.FamousSpanSizeLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Two-column grid of famous places. Loaded items are cached in the view model and tied to the
 * language code kept in the view model's listKey.
 */
class FamousPlacesFragment : BaseFragment<AbstractListBinding>(R.layout.fragment_famous_places) {

    lateinit var mAdapter: AdapterFamousPlaces

    override fun initViewModel() {
        context?.let { ctx ->
            val viewModel = diComponent.famousViewModel
            val key = diComponent.stateStore.getLanguageCode()
            // Shared finish step for the cached and freshly loaded paths, so both wait the same
            // 800 ms before FamousItemsLoader runs.
            val onLoaded: () -> Unit = {
                Handler(Looper.getMainLooper()).postDelayed(FamousItemsLoader(this), 800)
            }
            // Items already loaded once: drop them if the key changed, then reuse or reload
            viewModel.listKey?.let { current ->
                if (key != current) {
                    // Example: stored key "en" and current key "fr" clear the list here and null
                    // the key, so the empty-list check below reloads. The next call then takes the
                    // first-time branch, which stores "fr".
                    viewModel.famousItems.clear()
                    viewModel.famousItems = ArrayList()
                    viewModel.listKey = null
                }
                if (viewModel.famousItems.isEmpty()) {
                    viewModel.viewModelScope.launch(Dispatchers.Main + viewModel.exceptionHandler) {
                        // Loading runs on IO while the outer coroutine waits on Main, so onLoaded
                        // runs on the main thread after the items are assigned. If loading throws,
                        // await rethrows, onLoaded is skipped, and the error goes to
                        // exceptionHandler.
                        async(Dispatchers.IO + viewModel.exceptionHandler) {
                            viewModel.famousItems = loadFamousPlaces(ctx)
                        }.await()
                        onLoaded()
                    }
                } else {
                    onLoaded()
                }
            } ?: run {
                // First visit, or first visit after a key change: records the key that the items
                // about to load belong to.
                viewModel.listKey = key
                viewModel.famousItems.clear()
                viewModel.famousItems = ArrayList()
                if (viewModel.famousItems.isEmpty()) {
                    viewModel.viewModelScope.launch(Dispatchers.Main + viewModel.exceptionHandler) {
                        async(Dispatchers.IO + viewModel.exceptionHandler) {
                            viewModel.famousItems = loadFamousPlaces(ctx)
                        }.await()
                        onLoaded()
                    }
                } else {
                    onLoaded()
                }
            }
        }
    }

    override fun onFirstViewCreated() {
        mAdapter = AdapterFamousPlaces(diComponent)
        // Two spans per row; FamousSpanSizeLookup decides whether an item takes one span or the
        // full row.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = FamousSpanSizeLookup()
        binding.recyclerView.apply {
            adapter = mAdapter
            this.layoutManager = layoutManager
        }
        mAdapter.clickListener = FamousPlacesItemClickListener(this)
        // Logged on every first view creation of this screen.
        AppUtils.postFirebaseEvent("FAMOUS_PLACES_SCREEN")
    }


    override fun navigateUp() {
        onBackPressed()
    }

    override fun onBackPressed() {
        popBackTo(R.id.famousPlacesFragment)
    }
}

/*
 * Shows the home screen: a list of home items in a RecyclerView, a banner ad above it, and a
 * navigation drawer opened by the up action. onFirstViewCreated creates the adapter, loads the
 * banner and posts an analytics event. onViewReady fills the adapter from the list held in the
 * home view model, building it on the IO dispatcher whenever that list is empty or was built for
 * another language code.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.home

import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import managers.AdBannerManager
import ui.adapters.EmptyAdListener
import config.AppConfig
import app.ui.binding.ListLoadingBinding
import app.helpers.AppUtils.getHomeItems
import app.update.AppUtils
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.CollapsiblePositionType
import com.valtetec.gps.map.navigation.locations.helpers.adapters.AdapterHomeParent
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import app.home.tools.HomeToolClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<ListLoadingBinding>(R.layout.fragment_home) {

    /**
     * Created only when onFirstViewCreated first asks for it.
     */
    private val admobBannerAds: AdBannerManager by lazy {
        AdBannerManager()
    }

    companion object {
        const val HOME_POSITION = 0
    }

    /**
     * Reading this before onFirstViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: AdapterHomeParent

    override fun navigateUp() {
        mainActivity.value.binding.drawerLayout.open()
    }

    override fun onBackPressed() {
        mainActivity.value.callSuperOnBackPressed()
    }

    override fun onViewReady() {
        // A null context means the fragment is not attached, so nothing is loaded.
        val context = context ?: return
        val homeViewModel = diComponent.homeViewModel.value
        val languageCode = diComponent.stateStore.getLanguageCode()
        // Passing View.GONE hides the progress bar once the list is on screen; onDone needs
        // mAdapter already assigned in onFirstViewCreated.
        val onDone: () -> Unit = {
            mAdapter.submitList(
                diComponent.homeViewModel.value.homeItemsList
            )
            binding.progressBar.setVisibility(View.GONE)
        }

        // The cached list is reused only while it was built for the current language
        homeViewModel.currentLanguage?.let { currentLanguage ->
            if (languageCode != currentLanguage) {
                // Clearing the old object also empties it for anyone still holding that reference,
                // not just the view model.
                homeViewModel.homeItemsList.clear()
                homeViewModel.homeItemsList = ArrayList()
                // Example: the stored language is "en" and the current one is "fr". The list is
                // rebuilt here and the language stays null, so the next call takes the run branch,
                // stores "fr" and builds the list again.
                homeViewModel.currentLanguage = null
            }
            if (homeViewModel.homeItemsList.isEmpty()) {
                // The load runs in viewModelScope, not in a fragment scope. Errors from either
                // dispatcher go to the view model's exceptionHandler, and onDone runs on Main only
                // after the IO work finishes.
                homeViewModel.viewModelScope.launch(Dispatchers.Main + homeViewModel.exceptionHandler) {
                    async(Dispatchers.IO + homeViewModel.exceptionHandler) {
                        // This replaces the list reference; onDone reads it through
                        // diComponent.homeViewModel, the same object, so it sees the new list.
                        homeViewModel.homeItemsList = getHomeItems(context)
                    }.await()
                    onDone()
                }
            } else {
                onDone()
            }
        } ?: run {
            // This is the first load, or the first after a language change, so the current
            // language is recorded before building.
            homeViewModel.currentLanguage = languageCode
            homeViewModel.homeItemsList.clear()
            homeViewModel.homeItemsList = ArrayList()
            if (homeViewModel.homeItemsList.isEmpty()) {
                homeViewModel.viewModelScope.launch(Dispatchers.Main + homeViewModel.exceptionHandler) {
                    async(Dispatchers.IO + homeViewModel.exceptionHandler) {
                        homeViewModel.homeItemsList = getHomeItems(context)
                    }.await()
                    onDone()
                }
            } else {
                onDone()
            }
        }
    }

    override fun onFirstViewCreated() {
        mAdapter = AdapterHomeParent(diComponent)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Item clicks go to a listener that holds this fragment.
        mAdapter.clickListener = HomeToolClickListener(this)

        Log.d("AdsInformation", "Call Admob Banner Top")
        // Premium state and connectivity are read once, at the moment of this call.
        admobBannerAds.loadBannerAd(
            globalActivity.value,
            binding.container,
            getString(R.string.admob_banner_home_ids),
            AppConfig.bannerHome,
            diComponent.stateStore.isPremium(),
            diComponent.networkConnectivity.isInternetAvailable(),
            CollapsiblePositionType.NONE,
            EmptyAdListener()
        )

        // Sent each time onFirstViewCreated runs.
        AppUtils.postFirebaseEvent("HOME_SCREEN")
    }


}

package com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces

import android.content.Context
import app.helpers.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nearby.actions.NearbyPlacesViewModel

// Fills the view model's item list off the main thread, waits for it, then calls onNext.
suspend fun CoroutineScope.loadNearbyItemsSecond(context: Context, viewModel: NearbyPlacesViewModel, onNext: () -> Unit) {
    // exceptionHandler records a failure; Dispatchers.IO stays the dispatcher.
    launch(Dispatchers.IO + viewModel.exceptionHandler) {
        viewModel.nearbyItems = AppUtils.getNearbyPlaces(context)
    }.join()
    // The join above ensures nearbyItems is assigned before onNext runs.
    onNext()
}

/*
 * getNearbyItemList compares its key with cacheKey to choose between the first loader, the second
 * loader and the cached list. Both loaders get this view model and onLoaded.
 */
package nearby.actions

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.update.AppUtils
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyPlacesItem
import com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces.loadNearbyItemsFirst
import com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces.loadNearbyItemsSecond
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The nearby-place categories, kept app-wide with the language they were built for.
 */
class NearbyPlacesViewModel : ViewModel() {
    var nearbyItems: ArrayList<NearbyPlacesItem?> = ArrayList()
    private var cacheKey: String? = null
    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        AppUtils.recordException("NearbyListTag", exception)
    }

    /** Builds the list unless it is already built for this key, then runs onLoaded on the main thread. */
    fun getNearbyItemList(key: String, context: Context, onLoaded: () -> Unit) {
        // The very first call always runs loadNearbyItemsFirst, whatever the list holds, and
        // records the key.
        if (cacheKey == null) {
            cacheKey = key
            // Runs on the main dispatcher; exceptions go to the handler and are recorded instead
            // of reaching the caller.
            viewModelScope.launch(Dispatchers.Main + exceptionHandler) { loadNearbyItemsFirst(context, this@NearbyPlacesViewModel, onLoaded) }
            return
        }
        // A new key drops the list so that it is rebuilt. For example, "en" followed by "fr"
        // clears the list and loads it again with loadNearbyItemsSecond.
        if (key != cacheKey) {
            cacheKey = key
            nearbyItems = ArrayList()
        }
        // A matching key with a filled list skips loading and calls onLoaded at once, on the
        // caller's thread.
        if (nearbyItems.isEmpty()) {
            viewModelScope.launch(Dispatchers.Main + exceptionHandler) { loadNearbyItemsSecond(context, this@NearbyPlacesViewModel, onLoaded) }
        } else {
            onLoaded()
        }
    }
}

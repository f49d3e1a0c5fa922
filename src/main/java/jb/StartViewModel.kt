/*
 * Holds mutable state and no logic: the list starts empty and currentLanguage starts null.
 */
package jb

import androidx.lifecycle.ViewModel
import app.update.AppUtils
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeParentItem
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The home screen's list, kept app-wide with the language it was built for.
 */
class StartViewModel : ViewModel() {
    var homeItemsList: ArrayList<HomeParentItem> = ArrayList()
    var currentLanguage: String? = null
    /**
     * Coroutines launched with this handler have their uncaught exceptions recorded under
     * "HomeListTag" instead of crashing.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        AppUtils.recordException("HomeListTag", exception)
    }
}

package jb

import androidx.lifecycle.ViewModel
import app.update.AppUtils
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The home screen's list, kept app-wide with the language it was built for.
 */
class StartViewModel : ViewModel() {
    var homeItemsList: ArrayList<Any?> = ArrayList()
    var currentLanguage: String? = null
    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        AppUtils.recordException("HomeListTag", exception)
    }
}

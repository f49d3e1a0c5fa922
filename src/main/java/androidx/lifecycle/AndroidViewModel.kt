/*
 * Keeps the construction-time Application and returns it unchecked-cast to the caller's subtype.
 */
package androidx.lifecycle

import android.app.Application

open class AndroidViewModel(@JvmField val application: Application) : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T

}

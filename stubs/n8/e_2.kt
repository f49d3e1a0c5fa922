// Stand-in for FirebaseApp (Firebase, not served here; named as obfuscated in the app): the default app,
// set up by FirebaseInitProvider at process start, and the components it hands out.
package n8

import android.content.Context
import ba.i_2
import com.google.firebase.analytics.FirebaseAnalytics
import crashlytics.CrashlyticsComponent

class e_2 private constructor(private val context: Context) {
    private val components = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T> b(type: Class<T>): T = type.cast(components.getOrPut(type) {
        when (type) {
            i_2::class.java -> i_2(context)
            CrashlyticsComponent::class.java -> CrashlyticsComponent()
            FirebaseAnalytics::class.java -> FirebaseAnalytics()
            else -> throw IllegalArgumentException("No Firebase component for $type")
        }
    })

    companion object {
        private var default: e_2? = null

        @JvmStatic
        fun c(): e_2 = checkNotNull(default) { "Default FirebaseApp is not initialized in this process" }

        @JvmStatic
        fun initializeApp(context: Context) {
            default = e_2(context.applicationContext ?: context)
        }
    }
}

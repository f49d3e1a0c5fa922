// Stand-in for Firebase's FirebaseApp (not served here): the default app, set up by FirebaseInitProvider at
// process start; getInstance() is the default app and get(type) the component of that type it hands out.
package com.google.firebase

import android.content.Context
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseApp private constructor(private val context: Context) {
    private val components = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T> get(type: Class<T>): T = type.cast(components.getOrPut(type) {
        when (type) {
            RemoteConfigComponent::class.java -> RemoteConfigComponent(context)
            FirebaseCrashlytics::class.java -> FirebaseCrashlytics()
            FirebaseAnalytics::class.java -> FirebaseAnalytics()
            else -> throw IllegalArgumentException("No Firebase component for $type")
        }
    })

    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic
        fun getInstance(): FirebaseApp = checkNotNull(default) { "Default FirebaseApp is not initialized in this process" }

        @JvmStatic
        fun initializeApp(context: Context) {
            // Replaces the default app on each call; Firebase keeps the first one and returns it.
            default = FirebaseApp(context.applicationContext ?: context)
        }
    }
}

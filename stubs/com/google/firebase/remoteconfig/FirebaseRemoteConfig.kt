// Stand-in for Firebase Remote Config (not served here): FirebaseRemoteConfig, RemoteConfigComponent (the
// component FirebaseApp hands out; getDefault() is the default app's config), FirebaseRemoteConfigSettings
// with its Builder, and SetConfigSettingsCallable, the task that applies the settings. Values come from the
// defaults set on it and from fetches, which find no server values here; getValue(key) is the active value
// of key, else its default, else "".
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FirebaseRemoteConfig(val context: Context) {
    val executor: Executor = Executors.newSingleThreadExecutor { Thread(it, "firebase-remote-config").apply { isDaemon = true } }
    val defaultConfigsCache = ConfigCacheClient()
    val fetchHandler = ConfigFetchHandler(executor, ConfigCacheClient(), ConfigMetadataClient(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)))
    val activatedConfigsCache = ConfigCacheClient()

    fun getValue(key: String) = FirebaseRemoteConfigValue(
        listOf(activatedConfigsCache, defaultConfigsCache).firstNotNullOfOrNull { it.container?.configs?.optString(key, null) } ?: ""
    )
}

class RemoteConfigComponent(private val context: Context) {
    private val defaultConfig by lazy { FirebaseRemoteConfig(context) }

    fun getDefault() = defaultConfig
}

class FirebaseRemoteConfigSettings private constructor(builder: Builder) {
    val minimumFetchIntervalInSeconds = builder.minimumFetchInterval

    class Builder {
        internal var minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder {
            // Accepts a negative interval; Remote Config's builder throws IllegalArgumentException
            // for one.
            minimumFetchInterval = duration
            return this
        }

        fun build() = FirebaseRemoteConfigSettings(this)
    }
}

class SetConfigSettingsCallable(private val config: FirebaseRemoteConfig, private val settings: FirebaseRemoteConfigSettings) : Callable<Void?> {
    override fun call(): Void? {
        // Writes only the minimum fetch interval; Remote Config also stores the fetch timeout.
        config.fetchHandler.frcMetadata.frcMetadata.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit()
        return null
    }
}

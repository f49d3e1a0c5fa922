// Stand-in for Firebase Remote Config internals (not served here): ConfigFetchHandler (the fetch handler),
// ConfigCacheClient (a store of config values: get() and put()) and ConfigMetadataClient (the settings store).
package com.google.firebase.remoteconfig.internal

import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class ConfigFetchHandler(val executor: Executor, val fetchedConfigsCache: ConfigCacheClient, val frcMetadata: ConfigMetadataClient) {
    /** Extra headers sent with each fetch. */
    val customHttpHeaders = HashMap<String, String>()

    companion object {
        /** Default minimum fetch interval: 12 hours. */
        const val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L
    }
}

class ConfigCacheClient {
    @Volatile var container: ConfigContainer? = null

    fun get(): Task<ConfigContainer?> = Tasks.forResult(container)

    fun put(value: ConfigContainer): Task<ConfigContainer> {
        // Keeps values in memory only; Remote Config's cache also writes them to a file.
        container = value
        return Tasks.forResult(value)
    }
}

class ConfigMetadataClient(val frcMetadata: SharedPreferences)

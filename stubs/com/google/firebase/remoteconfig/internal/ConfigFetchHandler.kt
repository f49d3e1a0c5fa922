// Stand-in for Firebase Remote Config internals (not served here): b_2 (the fetch handler, named as
// obfuscated in the app), the value caches and the settings store.
package com.google.firebase.remoteconfig.internal

import android.content.SharedPreferences
import ca.f_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class b_2(val c: Executor, val e: ConfigCacheClient, val g: ConfigMetadataClient) {
    /** Extra headers sent with each fetch. */
    val h = HashMap<String, String>()

    companion object {
        /** Default minimum fetch interval: 12 hours. */
        const val i = 43200L
    }
}

class ConfigCacheClient {
    @Volatile var container: f_2? = null

    fun b(): Task<f_2?> = Tasks.forResult(container)

    fun c(value: f_2): Task<f_2> {
        container = value
        return Tasks.forResult(value)
    }
}

class ConfigMetadataClient(val a: SharedPreferences)

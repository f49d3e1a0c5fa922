// Stand-in for Firebase Remote Config internals (not served here): ConfigContainer is a set of config values
// with its fetch time (DEFAULTS_FETCH_TIME for the defaults); FetchIfCacheExpiredContinuation is the fetch step.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class ConfigContainer(val configs: JSONObject, val fetchTime: Date, abtExperiments: JSONArray, personalizationMetadata: JSONObject, templateVersion: Long) {
    companion object {
        /** Fetch time of the defaults. */
        @JvmField val DEFAULTS_FETCH_TIME = Date(0L)
    }
}

/** Reuses the last fetch while it is younger than the minimum interval; else fetches, and with no server here the fetch holds no values. */
class FetchIfCacheExpiredContinuation(private val handler: ConfigFetchHandler, private val minimumFetchIntervalInSeconds: Long, headers: Map<String, String>) : Continuation<ConfigContainer?, Task<ConfigContainer>> {
    override fun then(task: Task<ConfigContainer?>): Task<ConfigContainer> {
        val last = task.result
        val now = Date()
        if (last != null && now.time - last.fetchTime.time < minimumFetchIntervalInSeconds * 1000) return Tasks.forResult(last)
        return handler.fetchedConfigsCache.put(ConfigContainer(JSONObject(), now, JSONArray(), JSONObject(), 0L))
    }
}

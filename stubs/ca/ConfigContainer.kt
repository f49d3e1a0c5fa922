// Stand-in for Firebase Remote Config internals (not served here; named as obfuscated in the app): f_2 is a
// set of config values with its fetch time, g_2 the fetch step.
package ca

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.b_2
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class f_2(val configs: JSONObject, val fetchTime: Date, abtExperiments: JSONArray, personalizationMetadata: JSONObject, templateVersion: Long) {
    companion object {
        /** Fetch time of the defaults. */
        @JvmField val g = Date(0L)
    }
}

/** Reuses the last fetch while it is younger than the minimum interval; else fetches, and with no server here the fetch holds no values. */
class g_2(private val handler: b_2, private val minimumFetchIntervalInSeconds: Long, headers: Map<String, String>) : Continuation<f_2?, Task<f_2>> {
    override fun then(task: Task<f_2?>): Task<f_2> {
        val last = task.result
        val now = Date()
        if (last != null && now.time - last.fetchTime.time < minimumFetchIntervalInSeconds * 1000) return Tasks.forResult(last)
        return handler.e.c(f_2(JSONObject(), now, JSONArray(), JSONObject(), 0L))
    }
}

// Stand-in for Firebase Remote Config (not served here; named as obfuscated in the app): e_2 is
// FirebaseRemoteConfig, i_2 its component, f_2 its settings and d_2 the task that applies them. Values come
// from the defaults set on it and from fetches, which find no server values here.
package ba

import android.content.Context
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.google.firebase.remoteconfig.internal.b_2
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class e_2(val a: Context) {
    val c: Executor = Executors.newSingleThreadExecutor { Thread(it, "firebase-remote-config").apply { isDaemon = true } }
    /** Defaults. */
    val f = ConfigCacheClient()
    val g = b_2(c, ConfigCacheClient(), ConfigMetadataClient(a.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)))
    val activated = ConfigCacheClient()
}

class i_2(private val context: Context) {
    private val default by lazy { e_2(context) }

    fun c() = default
}

class f_2(builder: a_2) {
    val minimumFetchIntervalInSeconds = builder.b

    class a_2 {
        var b = b_2.i
    }
}

class d_2(private val config: e_2, private val settings: f_2) : Callable<Void?> {
    override fun call(): Void? {
        config.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit()
        return null
    }
}

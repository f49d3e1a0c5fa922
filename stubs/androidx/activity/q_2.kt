// Stand-in for Firebase Remote Config's get-value call (not served here; merged into this name in the
// app): f is the active value of key, else its default, else "".
package androidx.activity

import ba.e_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

object q_2 {
    @JvmStatic
    fun f(config: e_2, key: String) = FirebaseRemoteConfigValue(
        listOf(config.activated, config.f).firstNotNullOfOrNull { it.container?.configs?.optString(key, null) } ?: ""
    )
}

// Stand-in for Firebase's FirebaseRemoteConfigValue (not served here): one config value; asString() is its text.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString() = value
}

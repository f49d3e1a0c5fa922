package com.valtetec.gps.map.navigation.locations.helpers.firebase

import android.content.Context
import android.content.res.Resources
import android.util.Log
import androidx.activity.q_2
import androidx.recyclerview.widget.g_2
import ba.d_2
import ba.e_2
import ba.f_2
import ba.i_2
import callbacks.FetchResultCallback
import com.google.firebase.FirebaseApp
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.internal.b_2
import com.valtetec.gps.map.navigation.locations.R
import config.AppConfig
import java.io.IOException
import java.util.HashMap
import k4.c_2
import network.NetworkConnectivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.google.android.gms.tasks.Tasks

/**
 * Holds one config instance, created when this object is built; all reads and fetches in this
 * class go through it.
 */
class RemoteConfiguration(private val prefs: NetworkConnectivity) {

    private val logTag = "REMOTE_CONFIG"
    private val firebaseConfig: e_2 =
        FirebaseApp.getInstance().get(i_2::class.java).c()

    /**
     * Online: applies settings, loads the XML defaults, then fetches and hands the outcome to
     * FetchResultCallback. Offline: calls onResult(false) at once and touches nothing.
     */
    fun fetchRemoteConfig(onResult: (Boolean) -> Unit) {
        if (prefs.isInternetAvailable()) {
            // Minimum fetch interval of 2 seconds
            val firebaseRemoteConfigSettings: f_2 =
                f_2(f_2.a_2().apply {
                    this.b = 2L
                })
            Tasks.call(firebaseConfig.c,
                d_2(
                    firebaseConfig, firebaseRemoteConfigSettings
                )
            )
            firebaseConfig.apply {
                // Read the default values from res/xml/remote_config_defaults
                val context: Context = firebaseConfig.a
                // Collects key/value text pairs. If a key appears twice, the later entry
                // overwrites the earlier one.
                val hashMap = HashMap<String, String?>()
                try {
                    val resources: Resources? = context.resources
                    if (resources == null) {
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML."
                        )
                    } else {
                        val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                        var eventType: Int = xml.eventType
                        // str is the name of the open tag, str2 the pending key text, str3 the
                        // pending value text.
                        var str: String? = null
                        var str2: String? = null
                        var str3: String? = null
                        while (true) {
                            // Event codes are the XmlPullParser constants: 1 END_DOCUMENT, 2
                            // START_TAG, 3 END_TAG, 4 TEXT.
                            if (eventType != 1) {
                                if (eventType != 2) {
                                    if (eventType == 3) {
                                        if (xml.name == "entry") {
                                            // An entry lacking either a key or a value is dropped,
                                            // not stored with a null half.
                                            if (str2 != null && str3 != null) {
                                                hashMap[str2] = str3
                                            } else {
                                                Log.w(
                                                    "FirebaseRemoteConfig",
                                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                                )
                                            }
                                            // Reset per entry so a key from one entry can never
                                            // pair with the value of the next.
                                            str2 = null
                                            str3 = null
                                        }
                                        // Cleared on every end tag, so whitespace text between
                                        // tags is not taken as a key or value.
                                        str = null
                                    } else if (eventType == 4 && str != null) {
                                        when (str) {
                                            "key" -> str2 = xml.text
                                            "value" -> str3 = xml.text
                                            else -> Log.w(
                                                "FirebaseRemoteConfig",
                                                "Encountered an unexpected tag while parsing the defaults XML."
                                            )
                                        }
                                    }
                                    eventType = xml.next()
                                } else {
                                    str = xml.name
                                    eventType = xml.next()
                                }
                            } else {
                                break
                            }
                        }
                    }
                } catch (e: XmlPullParserException) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Encountered an error while parsing the defaults XML file.",
                        e
                    )
                } catch (e2: IOException) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Encountered an error while parsing the defaults XML file.",
                        e2
                    )
                }
                // Wrap the parsed defaults in a config container and store it
                val containerFromDefaults: ca.f_2? = try {
                    JSONObject()
                    val jsonArray = JSONArray()
                    val jsonObject = JSONObject()
                    // An empty map still builds a container. This happens with missing resources
                    // or an empty file, and the result is an empty defaults set.
                    ca.f_2(JSONObject(hashMap), ca.f_2.g, jsonArray, jsonObject, 0L)
                } catch (e: JSONException) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "The provided defaults map could not be processed.",
                        e
                    )
                    Tasks.forResult(null as Void?)
                    null
                }
                // Null only when building the JSON threw. In that case no defaults are stored.
                if (containerFromDefaults != null) {
                    firebaseConfig.f.c(containerFromDefaults).onSuccessTask(FirebaseExecutors.a(), c_2())
                }
            }
            // Fetch using the stored minimum fetch interval, then activate
            val fetchHandler: b_2 = firebaseConfig.g
            // Uses b_2.i when no interval has been saved under this key.
            val j: Long = fetchHandler.g.a.getLong(
                "minimum_fetch_interval_in_seconds",
                b_2.i
            )
            // A copy, so the added fetch-type header stays out of fetchHandler.h.
            val hashMap2: MutableMap<String, String> = HashMap(fetchHandler.h)
            hashMap2["X-Firebase-RC-Fetch-Type"] = "BASE/1"
            fetchHandler.e.b().continueWithTask(
                fetchHandler.c,
                ca.g_2(fetchHandler, j, hashMap2)
            )
                .onSuccessTask(FirebaseExecutors.a(), g_2())
                .onSuccessTask(firebaseConfig.c, s4.l_2(firebaseConfig))
                .addOnCompleteListener(FetchResultCallback(this, onResult))
        } else {
            onResult(false)
        }
    }

    /**
     * Reads fields in order and assigns them one by one. If a read throws, the fields already
     * assigned keep their new values, later ones keep their old values, and onResult is not
     * called. Callers must catch.
     */
    @Throws(Exception::class)
    fun applyRemoteValues(onResult: (Boolean) -> Unit) {
        AppConfig.splashInterstitialMode =
            q_2.f(firebaseConfig, "interSplash")
                .a().toInt()
        AppConfig.languageInterstitialMode =
            q_2.f(firebaseConfig, "interIntro")
                .a().toInt()
        AppConfig.adPlacement =
            q_2.f(firebaseConfig, "interAll")
                .a().toInt()
        AppConfig.nativeSplashAdType =
            q_2.f(firebaseConfig, "nativeSplash")
                .a().toInt()
        AppConfig.nativeLanguageMode =
            q_2.f(firebaseConfig, "nativeLanguage")
                .a().toInt()
        AppConfig.nativeHomeAdType =
            q_2.f(firebaseConfig, "nativeHome")
                .a().toInt()
        AppConfig.languageNativeMode =
            q_2.f(firebaseConfig, "nativeIntro")
                .a().toInt()
        AppConfig.mapsAndNavigationNative =
            q_2.f(firebaseConfig, "nativeMapsNavigationTools")
                .a().toInt()
        AppConfig.travelToolsNative =
            q_2.f(firebaseConfig, "nativeTravelTools")
                .a().toInt()
        AppConfig.nativeWeatherTools =
            q_2.f(firebaseConfig, "nativeWeatherTools")
                .a().toInt()
        AppConfig.nativeRecommendedTools =
            q_2.f(firebaseConfig, "nativeRecommendedTools")
                .a().toInt()
        AppConfig.nativeNavigation =
            q_2.f(firebaseConfig, "nativeNavigation")
                .a().toInt()
        AppConfig.nativeMyLocation =
            q_2.f(firebaseConfig, "nativeMyLocation")
                .a().toInt()
        AppConfig.nativeRouteFinder =
            q_2.f(firebaseConfig, "nativeRouteFinder")
                .a().toInt()
        AppConfig.nativeFamousPlaces =
            q_2.f(firebaseConfig, "nativeFamousPlaces")
                .a().toInt()
        AppConfig.nativeNearbyPlaces =
            q_2.f(firebaseConfig, "nativeNearbyPlaces")
                .a().toInt()
        AppConfig.nativeWeatherForecast =
            q_2.f(firebaseConfig, "nativeWeatherForecast")
                .a().toInt()
        AppConfig.nativeSpeedoMeter =
            q_2.f(firebaseConfig, "nativeSpeedoMeter")
                .a().toInt()
        AppConfig.nativeCompass =
            q_2.f(firebaseConfig, "nativeCompass")
                .a().toInt()
        AppConfig.bannerHome =
            q_2.f(firebaseConfig, "bannerHome")
                .a().toInt()
        q_2.f(firebaseConfig, "bannerSplash")
            .a()
        AppConfig.bannerVoiceNavigation =
            q_2.f(firebaseConfig, "bannerVoiceNavigation")
                .a().toInt()
        AppConfig.bannerTrafficFinder =
            q_2.f(firebaseConfig, "bannerTrafficFinder")
                .a().toInt()
        AppConfig.bannerSatelliteView =
            q_2.f(firebaseConfig, "bannerSatelliteView")
                .a().toInt()
        AppConfig.bannerWeatherForecast =
            q_2.f(firebaseConfig, "bannerWeatherForecast")
                .a().toInt()
        AppConfig.openAppAd =
            q_2.f(firebaseConfig, "openAppAd")
                .a().toInt()
        AppConfig.adClickLimit =
            q_2.f(firebaseConfig, "remoteCounter")
                .a().toInt()
        Log.d(logTag, "checkRemoteConfig: Fetched Successfully")
        // Reached only when every read above succeeded.
        onResult(true)
    }

}

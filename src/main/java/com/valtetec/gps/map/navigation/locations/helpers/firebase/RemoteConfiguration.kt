/*
 * Loads Firebase Remote Config when the device is online and copies the activated values into
 * AppConfig fields. fetchRemoteConfig sets a short minimum fetch interval and parses the bundled
 * defaults XML into a key/value map, which it stores as the defaults container. It then fetches if
 * the cached config is stale, activates it, and hands completion to FetchResultCallback together
 * with this instance and onResult. applyRemoteValues is a separate step that reads each key as an
 * integer and reports success. Both methods share the one FirebaseRemoteConfig instance created
 * with the class.
 */
package com.valtetec.gps.map.navigation.locations.helpers.firebase

import android.content.res.Resources
import android.util.Log
import callbacks.FetchResultCallback
import com.google.firebase.FirebaseApp
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.ActivateContinuation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.SetConfigSettingsCallable
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.DiscardResultContinuation
import com.google.firebase.remoteconfig.internal.FetchIfCacheExpiredContinuation
import com.valtetec.gps.map.navigation.locations.R
import config.AppConfig
import java.io.IOException
import java.util.HashMap
import network.NetworkConnectivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.google.android.gms.tasks.Tasks

/**
 * The NetworkConnectivity is used only for the online check that gates all remote work.
 */
class RemoteConfiguration(private val networkConnectivity: NetworkConnectivity) {

    private val logTag = "REMOTE_CONFIG"
    /**
     * Resolved once per instance from the default FirebaseApp, so constructing this class before
     * that app is initialized makes FirebaseApp.getInstance throw.
     */
    private val firebaseConfig: FirebaseRemoteConfig =
        FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).getDefault()

    /**
     * onResult receives false at once when offline; on the online path this method never calls it
     * and leaves that to FetchResultCallback.
     */
    fun fetchRemoteConfig(onResult: (Boolean) -> Unit) {
        if (networkConnectivity.isInternetAvailable()) {
            // Minimum fetch interval of 2 seconds
            val firebaseRemoteConfigSettings: FirebaseRemoteConfigSettings =
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(2L)
                    .build()
            // The settings are applied on the Remote Config executor and the returned task is not
            // awaited, so the steps below run without waiting for it.
            Tasks.call(firebaseConfig.executor,
                SetConfigSettingsCallable(
                    firebaseConfig, firebaseRemoteConfigSettings
                )
            )
            firebaseConfig.apply {
                // Read the default values from res/xml/remote_config_defaults
                // Collects key/value text pairs. If a key appears twice, the later entry
                // overwrites the earlier one.
                val defaults = HashMap<String, String?>()
                // Parser and I/O errors end parsing early, but the entries stored before the error
                // stay in defaults and are still used below.
                try {
                    // The context here belongs to the Remote Config instance and is reached
                    // through the apply receiver.
                    val resources: Resources? = context.resources
                    if (resources == null) {
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML."
                        )
                    } else {
                        val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                        // Parsing starts at START_DOCUMENT, which matches none of the checks below
                        // and only advances the parser.
                        var eventType: Int = xml.eventType
                        var tagName: String? = null
                        var key: String? = null
                        var value: String? = null
                        // Each pass handles one event and advances the parser exactly once, and
                        // the loop ends only through the break at END_DOCUMENT. Example: for
                        // <entry><key>interSplash</key><value>1</value></entry>, tagName becomes
                        // key and the text interSplash is stored, then </key> clears tagName. The
                        // same happens for the value 1, and </entry> puts "interSplash" to "1".
                        while (true) {
                            if (eventType != XmlPullParser.END_DOCUMENT) {
                                if (eventType != XmlPullParser.START_TAG) {
                                    if (eventType == XmlPullParser.END_TAG) {
                                        // An entry is committed only when both its key text and
                                        // its value text were seen. Either way both are reset, so
                                        // a half-filled entry never carries into the next one.
                                        if (xml.name == "entry") {
                                            if (key != null && value != null) {
                                                defaults[key] = value
                                            } else {
                                                Log.w(
                                                    "FirebaseRemoteConfig",
                                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                                )
                                            }
                                            key = null
                                            value = null
                                        }
                                        // Clearing the tag on every end tag means text between
                                        // elements, such as whitespace after </key>, is ignored
                                        // rather than credited to the last tag.
                                        tagName = null
                                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                                        // Text under any other open tag, including text directly
                                        // inside an entry, only logs a warning.
                                        when (tagName) {
                                            "key" -> key = xml.text
                                            "value" -> value = xml.text
                                            else -> Log.w(
                                                "FirebaseRemoteConfig",
                                                "Encountered an unexpected tag while parsing the defaults XML."
                                            )
                                        }
                                    }
                                    eventType = xml.next()
                                } else {
                                    // The open tag is remembered so the next TEXT event knows
                                    // whether it holds a key or a value.
                                    tagName = xml.name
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
                val containerFromDefaults: ConfigContainer? = try {
                    // Builds the container from the collected map with the library's defaults
                    // fetch time, an empty JSON array and object, and 0L; an empty map yields an
                    // empty defaults container.
                    ConfigContainer(JSONObject(defaults), ConfigContainer.DEFAULTS_FETCH_TIME, JSONArray(), JSONObject(), 0L)
                } catch (e: JSONException) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "The provided defaults map could not be processed.",
                        e
                    )
                    // A null container skips storing defaults, and the fetch below still runs.
                    null
                }
                if (containerFromDefaults != null) {
                    // The put's result is discarded and not awaited, so the fetch chain below can
                    // start before the defaults are stored.
                    firebaseConfig.defaultConfigsCache.put(containerFromDefaults).onSuccessTask(FirebaseExecutors.directExecutor(), DiscardResultContinuation())
                }
            }
            // Fetch using the stored minimum fetch interval, then activate
            val fetchHandler: ConfigFetchHandler = firebaseConfig.fetchHandler
            // Uses the default interval when none has been saved under this key.
            val minimumFetchIntervalInSeconds: Long = fetchHandler.frcMetadata.frcMetadata.getLong(
                "minimum_fetch_interval_in_seconds",
                ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
            )
            // A copy, so the added fetch-type header stays out of fetchHandler.customHttpHeaders.
            val fetchHeaders: MutableMap<String, String> = HashMap(fetchHandler.customHttpHeaders)
            // The header goes only into this local copy, which is sent with the fetch below.
            fetchHeaders["X-Firebase-RC-Fetch-Type"] = "BASE/1"
            // After the cached fetched config is read, the fetch continuation runs on the fetch
            // handler's executor with the interval and headers computed above. On success its
            // result is dropped and the config is activated on the Remote Config executor. A
            // failure at any step skips the later success steps and reaches the completion
            // listener.
            fetchHandler.fetchedConfigsCache.get().continueWithTask(
                fetchHandler.executor,
                FetchIfCacheExpiredContinuation(fetchHandler, minimumFetchIntervalInSeconds, fetchHeaders)
            )
                .onSuccessTask(FirebaseExecutors.directExecutor(), DiscardResultContinuation())
                .onSuccessTask(firebaseConfig.executor, ActivateContinuation(firebaseConfig))
                .addOnCompleteListener(FetchResultCallback(this, onResult))
        } else {
            // When offline, neither the settings nor the defaults are touched.
            onResult(false)
        }
    }

    /**
     * Each value is parsed with toInt, so any key whose string is not a plain integer throws
     * NumberFormatException. Fields assigned before that key keep their new values, and onResult
     * is not called.
     */
    @Throws(Exception::class)
    fun applyRemoteValues(onResult: (Boolean) -> Unit) {
        // getValue reads the active config and falls back to the stored defaults, so this is meant
        // to run after activation has finished.
        AppConfig.splashInterstitialMode =
            firebaseConfig.getValue("interSplash")
                .asString().toInt()
        AppConfig.languageInterstitialMode =
            firebaseConfig.getValue("interIntro")
                .asString().toInt()
        AppConfig.adPlacement =
            firebaseConfig.getValue("interAll")
                .asString().toInt()
        AppConfig.nativeSplashAdType =
            firebaseConfig.getValue("nativeSplash")
                .asString().toInt()
        AppConfig.nativeLanguageMode =
            firebaseConfig.getValue("nativeLanguage")
                .asString().toInt()
        AppConfig.nativeHomeAdType =
            firebaseConfig.getValue("nativeHome")
                .asString().toInt()
        AppConfig.languageNativeMode =
            firebaseConfig.getValue("nativeIntro")
                .asString().toInt()
        AppConfig.mapsAndNavigationNative =
            firebaseConfig.getValue("nativeMapsNavigationTools")
                .asString().toInt()
        AppConfig.travelToolsNative =
            firebaseConfig.getValue("nativeTravelTools")
                .asString().toInt()
        AppConfig.nativeWeatherTools =
            firebaseConfig.getValue("nativeWeatherTools")
                .asString().toInt()
        AppConfig.nativeRecommendedTools =
            firebaseConfig.getValue("nativeRecommendedTools")
                .asString().toInt()
        AppConfig.nativeNavigation =
            firebaseConfig.getValue("nativeNavigation")
                .asString().toInt()
        AppConfig.nativeMyLocation =
            firebaseConfig.getValue("nativeMyLocation")
                .asString().toInt()
        AppConfig.nativeRouteFinder =
            firebaseConfig.getValue("nativeRouteFinder")
                .asString().toInt()
        AppConfig.nativeFamousPlaces =
            firebaseConfig.getValue("nativeFamousPlaces")
                .asString().toInt()
        AppConfig.nativeNearbyPlaces =
            firebaseConfig.getValue("nativeNearbyPlaces")
                .asString().toInt()
        AppConfig.nativeWeatherForecast =
            firebaseConfig.getValue("nativeWeatherForecast")
                .asString().toInt()
        AppConfig.nativeSpeedoMeter =
            firebaseConfig.getValue("nativeSpeedoMeter")
                .asString().toInt()
        AppConfig.nativeCompass =
            firebaseConfig.getValue("nativeCompass")
                .asString().toInt()
        AppConfig.bannerHome =
            firebaseConfig.getValue("bannerHome")
                .asString().toInt()
        firebaseConfig.getValue("bannerSplash")
            .asString()
        AppConfig.bannerVoiceNavigation =
            firebaseConfig.getValue("bannerVoiceNavigation")
                .asString().toInt()
        AppConfig.bannerTrafficFinder =
            firebaseConfig.getValue("bannerTrafficFinder")
                .asString().toInt()
        AppConfig.bannerSatelliteView =
            firebaseConfig.getValue("bannerSatelliteView")
                .asString().toInt()
        AppConfig.bannerWeatherForecast =
            firebaseConfig.getValue("bannerWeatherForecast")
                .asString().toInt()
        AppConfig.openAppAd =
            firebaseConfig.getValue("openAppAd")
                .asString().toInt()
        // The remoteCounter key feeds adClickLimit; here, as for several fields above, the key
        // name differs from the field name, so match by key when changing the remote setup.
        AppConfig.adClickLimit =
            firebaseConfig.getValue("remoteCounter")
                .asString().toInt()
        Log.d(logTag, "checkRemoteConfig: Fetched Successfully")
        // This line is reached only when every key parsed, so true means all assigned fields were
        // updated.
        onResult(true)
    }

}

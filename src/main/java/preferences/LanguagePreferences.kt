/*
 * Reads two values from the given SharedPreferences; absent keys give "en" and non-premium.
 */
package preferences

import android.content.SharedPreferences

/**
 * The app's stored settings ("app_preferences"): the chosen language and the bought "remove_ads".
 */
class LanguagePreferences(val sharedPreferences: SharedPreferences) {

    /**
     * The elvis also covers a stored null.
     */
    fun getLanguageCode(): String = sharedPreferences.getString("language_code", "en") ?: "en"

    fun isPremium(): Boolean = sharedPreferences.getBoolean("remove_ads", false)
}

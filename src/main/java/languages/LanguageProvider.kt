/*
 * Builds a fresh list on every call, so marking a row selected never changes a list handed out
 * earlier.
 */
package languages

import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.LanguageItem

/**
 * The languages the app offers, with the one whose code is given marked selected.
 */
class LanguageProvider {
    /**
     * onEach sets isSelected by comparing codes. "ar" marks only the second row, while a null or
     * unknown code leaves every row unselected.
     */
    fun getAllLanguages(selectedCode: String?): List<LanguageItem> = listOf(
        LanguageItem(1, "English", "en", R.drawable.flag_en, false),
        LanguageItem(2, "العربية", "ar", R.drawable.flag_ar, false),
        LanguageItem(3, "Español", "es", R.drawable.flag_es, false),
        LanguageItem(4, "Français", "fr", R.drawable.flag_fr, false),
        LanguageItem(5, "Deutsch", "de", R.drawable.flag_de, false),
        LanguageItem(6, "हिन्दी", "hi", R.drawable.flag_hi, false)
    ).onEach { it.isSelected = it.code == selectedCode }
}

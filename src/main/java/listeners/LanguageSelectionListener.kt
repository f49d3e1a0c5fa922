/*
 * Receives the tapped row's LanguageItem itself, not its position.
 */
package listeners

import com.valtetec.gps.map.navigation.locations.helpers.datamodel.LanguageItem

/**
 * Told which row of a language list was tapped; the list's rows hold it as their view model.
 */
interface LanguageSelectionListener {
    fun onLanguageSelected(languageItem: LanguageItem)
}

/*
 * Shows the list of languages, keeps track of the one the user taps, and on continue saves its
 * code and replaces MainActivity with a new instance. onFirstViewCreated attaches the adapter and
 * fills it from LanguageProvider using the stored language code. Taps come back through
 * onLanguageSelected, which rebuilds the list with the tapped code. The continue button then
 * writes the preference and relaunches the activity.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.languages

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.update.AppUtils
import app.ui.binding.LanguageScreenBinding
import com.valtetec.gps.map.navigation.locations.R
import extensions.setSafeOnClickListener
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.LanguageItem
import languages.LanguageProvider
import listeners.LanguageSelectionListener
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import ui.adapters.LanguageAdapter

class LanguageFragment : BaseFragment<LanguageScreenBinding>(R.layout.fragment_language),
    LanguageSelectionListener {

    /**
     * This stays null until the user taps a row. While it is null, continue saves nothing but
     * still relaunches the activity.
     */
    private var selectedLanguage: LanguageItem? = null

    private val languageAdapter: LanguageAdapter by lazy {
        LanguageAdapter(this)
    }

    private val languageRepository: LanguageProvider by lazy {
        LanguageProvider()
    }

    override fun onLanguageSelected(languageItem: LanguageItem) {
        selectedLanguage = languageItem

        val selectedCode = languageItem.code

        // The whole list is rebuilt from the provider, keyed by the tapped code. This is the same
        // call that start-up makes with the stored code.
        languageAdapter.submitList(
            languageRepository.getAllLanguages(selectedCode)
        )
    }

    override fun onFirstViewCreated() {

        binding.languageList.adapter = languageAdapter

        val currentLanguageCode =
            diComponent.stateStore.getLanguageCode()

        languageAdapter.submitList(
            languageRepository.getAllLanguages(currentLanguageCode)
        )

        binding.continueButton.setSafeOnClickListener {

            selectedLanguage?.code?.let { languageCode ->

                val editor = diComponent.stateStore.sharedPreferences.edit()
                // The key is "language_code". apply() updates the in-memory preferences at once
                // and writes them to disk in the background.
                editor.putString("language_code", languageCode)
                editor.apply()
            }

            lifecycleScope.launchWhenCreated {

                // The coroutine can run after the fragment has been detached. In that case
                // activity would be null and the cast below would fail.
                if (!isAdded) return@launchWhenCreated

                val activity =
                    activity as MainActivity
                try {
                    // This starts a fresh MainActivity and then finishes the current one. Errors
                    // raised while starting or finishing are recorded, not rethrown. The cast
                    // above sits outside this try.
                    activity.run {

                        val intent =
                            Intent(
                                this,
                                MainActivity::class.java
                            )

                        startActivity(intent)

                        finish()
                    }

                } catch (e: Exception) {
                    AppUtils.recordException("MainActivityTag", e)
                }
            }
        }

        AppUtils.postFirebaseEvent(
            "CHANGE_LANGUAGE_SCREEN"
        )
    }

    override fun navigateUp() {
        onBackPressed()
    }

    override fun onBackPressed() {
        navigateBackTo(
            destinationId = R.id.languageFragment
        )
    }

    override fun onViewReady() {
    }
}

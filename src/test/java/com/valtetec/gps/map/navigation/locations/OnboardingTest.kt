/*
 * Walks the first-launch flow of SplashActivity: splash, language choice, the three intro pages
 * and the hand-off to MainActivity, plus the splash a returning user sees. Each test seeds the
 * preferences it needs, launches the splash and idles 20 s so the splash reaches its next screen.
 * The stored language_code, showFirstScreenGaloli and showIntroKey values decide which screen
 * follows. The tests assert both the destination and what was written.
 */
package com.valtetec.gps.map.navigation.locations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SplashScreenBinding
import app.ui.binding.IntroBinding
import app.ui.binding.IntroScreenBinding
import app.ui.binding.WelcomeScreenBinding
import com.valtetec.gps.map.navigation.locations.ui.activity.MainActivity
import com.valtetec.gps.map.navigation.locations.ui.activity.SplashActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashIntroFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashLanguageFragment
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.intro.IntroPlaceholderFragment
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.adapters.LanguageAdapter

@RunWith(RobolectricTestRunner::class)
class OnboardingTest : AppTest() {

    /** First launch: remote config, the splash polling and the no-fill ads end on the language screen. */
    private fun toLanguageScreen(): SplashActivity {
        val activity = launch(SplashActivity::class.java)
        // Twenty seconds of looper time covers the splash waiting and ad attempts; the check below
        // stops the test if the language screen was not reached.
        idle(20)
        assertEquals(R.id.fragmentSplashLanguage, nav(activity).currentDestination?.id)
        return activity
    }

    /**
     * The language fragment's binding is the welcome screen layout.
     */
    private fun languageBinding(activity: SplashActivity) = (shown(activity) as SplashLanguageFragment).binding as WelcomeScreenBinding

    private fun tapRow(list: RecyclerView, position: Int) {
        // Two rounds of layout with an idle between give work posted by the first layout time to
        // run before the row's view holder is read.
        repeat(2) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            idle()
        }
        (list.findViewHolderForAdapterPosition(position) as LanguageAdapter.LanguageViewHolder).binding.container.performClick()
        idle()
    }

    @Test
    fun firstLaunchAppliesRemoteConfigAndMovesToLanguage() {
        toLanguageScreen()
        // Remote config values applied during start: interstitial mode 1 and an ad click limit of
        // 3.
        assertEquals(1, AppConfig.splashInterstitialMode)
        assertEquals(3, AppConfig.adClickLimit)
    }

    @Test
    fun chosenLanguageIsStoredAndTheIntroAndNextActivityShowIt() {
        val activity = toLanguageScreen()
        val binding = languageBinding(activity)
        // Six languages are offered, and row 3 stores "fr".
        assertEquals(6, binding.languageList.adapter!!.itemCount)
        tapRow(binding.languageList, 3)
        binding.continueButton.performClick()
        idle(1)
        assertEquals("fr", prefs.getString("language_code", null))
        assertEquals(R.id.fragmentSplashIntro, nav(activity).currentDestination?.id)
        val intro = shown(activity) as SplashIntroFragment
        val introBinding = intro.binding as IntroScreenBinding
        // After the choice, the intro already shows its button text in French.
        assertEquals("Continuer", introBinding.nextButton.text.toString())
        // The page with section_number 2 places its guideline at 35% of the height.
        val weatherPage = intro.childFragmentManager.fragments.filterIsInstance<IntroPlaceholderFragment>().first { it.requireArguments().getInt("section_number") == 2 }
        assertEquals(0.35f, ((weatherPage.binding as IntroBinding).guideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent)
        // Three next taps move through the pages, and the last one starts MainActivity.
        repeat(3) { introBinding.nextButton.performClick(); idle(2) }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A new MainActivity takes the stored language into its resources configuration.
        val next = launch(MainActivity::class.java)
        assertEquals("fr", next.resources.configuration.locales[0].language)
    }

    @Test
    fun continueWithoutTapKeepsStoredLanguage() {
        prefs.edit().putString("language_code", "de").commit()
        val activity = toLanguageScreen()
        // Continue without a tap keeps the code already stored instead of replacing it.
        languageBinding(activity).continueButton.performClick()
        idle(1)
        assertEquals("de", prefs.getString("language_code", null))
        assertEquals(R.id.fragmentSplashIntro, nav(activity).currentDestination?.id)
    }

    @Test
    fun introPagesThenMainActivity() {
        val activity = toLanguageScreen()
        languageBinding(activity).continueButton.performClick()
        idle(1)
        val binding = (shown(activity) as SplashIntroFragment).binding as IntroScreenBinding
        assertEquals(3, binding.introViewPager.adapter!!.count)
        binding.nextButton.performClick(); idle()
        binding.nextButton.performClick(); idle()
        // Two taps reach the last page, index 2, where the button shows get_started.
        assertEquals(2, binding.introViewPager.currentItem)
        assertEquals(activity.getString(R.string.get_started), binding.nextButton.text.toString())
        // The last tap writes both onboarding flags as false and starts MainActivity.
        binding.nextButton.performClick(); idle(2)
        assertFalse(prefs.getBoolean("showIntroKey", true))
        assertFalse(prefs.getBoolean("showFirstScreenGaloli", true))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun returningSplash(): Pair<SplashActivity, SplashScreenBinding> {
        // With the first-screen flag false, the splash shows its two buttons instead of moving on
        // to the language screen.
        prefs.edit().putBoolean("showFirstScreenGaloli", false).commit()
        val activity = launch(SplashActivity::class.java)
        idle(20)
        val binding = (shown(activity) as SplashFragment).binding
        assertEquals(View.VISIBLE, binding.leftButton.visibility)
        return activity to binding
    }

    @Test
    fun returningLaunchShowsButtonsAndGoesToIntroWhileIntroUnseen() {
        val (activity, binding) = returningSplash()
        // The left button goes to the intro while showIntroKey is unset.
        binding.leftButton.performClick(); idle(1)
        assertEquals(R.id.fragmentSplashIntro, nav(activity).currentDestination?.id)
    }

    @Test
    fun returningLaunchGoesToMainOnceIntroSeen() {
        // Marking the intro as seen makes the right button start MainActivity directly.
        prefs.edit().putBoolean("showIntroKey", false).commit()
        val (activity, binding) = returningSplash()
        binding.rightButton.performClick(); idle(1)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

/*
 * Runs a three-page onboarding pager that blocks back navigation and, when the intro ends, clears
 * two preference flags and hands off to the main screen, sometimes through an interstitial ad.
 * onViewReady attaches the adapter, the dot indicator and a page listener. On each page selection
 * the listener recolors the indicator and the next button, moves a guideline and toggles the ad
 * placeholder. Selecting the last page also clears scrollEnabled, which the scroll callback then
 * reads. onFirstViewCreated wires the next button, which either advances a page or ends the intro,
 * using the button's own text as its last-page signal.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen

import android.content.res.ColorStateList
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.ads.InterstitialCallback
import app.update.AppUtils
import app.ui.binding.IntroScreenBinding
import com.valtetec.gps.map.navigation.locations.R
import extensions.setSafeOnClickListener
import com.valtetec.gps.map.navigation.locations.ui.activity.SplashActivity
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment
import ui.adapters.IntroPagerAdapter

class SplashIntroFragment : BaseFragment<IntroScreenBinding>(R.layout.fragment_splash_intro) {

    /**
     * Starts true and is cleared when position 2 is selected; nothing in this class sets it back,
     * so once the last page is shown it stays false for this fragment's lifetime.
     */
    private var scrollEnabled: Boolean = true;

    override fun onBackPressed() {


        // The callback is created enabled and registered with this fragment as lifecycle owner, so
        // it consumes back presses only while the fragment is at least started; the cast requires
        // the host context to be a FragmentActivity.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigation is blocked while the intro is shown
            }
        }
        (context as FragmentActivity).onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewReady() {


        // childFragmentManager nests the page fragments under this fragment rather than the
        // activity.
        val introPagerAdapter: IntroPagerAdapter = IntroPagerAdapter(childFragmentManager)

        binding.introViewPager.adapter = introPagerAdapter
        binding.introViewPager.adapter?.count
        // Three dots match the positions 0, 1 and 2 that onPageSelected handles.
        binding.introIndicator.options.pageSize = 3
        binding.introIndicator.setupWithViewPager(binding.introViewPager)

        binding.introViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // Once the last page was reached, swiping is locked by a fake drag
                if (!scrollEnabled) {
                    // ViewPager ignores touch drags while a fake drag is active; beginFakeDrag
                    // returns false without effect if a drag is already under way, so repeated
                    // scroll callbacks don't stack.
                    binding.introViewPager.beginFakeDrag()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {


            }

            override fun onPageSelected(position: Int) {
                

                // A failure in any of the view updates below is recorded under its tag instead of
                // crashing the pager.
                try {
                    binding.introIndicator.selectPage(position)
                    // Any position outside 0 to 2 matches no branch and leaves the views
                    // unchanged.
                    when (position) {
                        0 -> binding.introIndicator.apply {
                            setCheckedColor(ContextCompat.getColor(requireContext(), R.color.introColor1))
                            binding.nextButton.backgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(this@SplashIntroFragment.resources, R.color.introColor1, null))
                            binding.nextButton.text =
                                this@SplashIntroFragment.resources.getString(R.string.continue_text)
                            val params: ConstraintLayout.LayoutParams =
                                binding.guideline.layoutParams as ConstraintLayout.LayoutParams
                            // Assigning the params back on the next line is what triggers a
                            // relayout, because setLayoutParams requests one and editing the
                            // object alone does not.
                            params.guidePercent = .85f
                            binding.guideline.layoutParams = params
                            binding.adsPlaceholder.visibility = View.GONE
                        }

                        1 -> binding.introIndicator.apply {
                            setCheckedColor(ContextCompat.getColor(requireContext(), R.color.introColor2))
                            binding.nextButton.backgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(this@SplashIntroFragment.resources, R.color.introColor2, null))
                            binding.nextButton.text = this@SplashIntroFragment.resources.getString(R.string.continue_text)
                            val params: ConstraintLayout.LayoutParams =
                                binding.guideline.layoutParams as ConstraintLayout.LayoutParams
                            params.guidePercent = .85f
                            binding.guideline.layoutParams = params
                            binding.adsPlaceholder.visibility = View.GONE
                        }

                        2 -> binding.introIndicator.apply {
                            // Cleared before the rest of this block runs, so the next scroll
                            // callback starts the fake drag even if a later line here throws.
                            scrollEnabled = false
                            setCheckedColor(ContextCompat.getColor(requireContext(), R.color.introColor3))

                            binding.nextButton.backgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(this@SplashIntroFragment.resources, R.color.introColor3, null))
                            // The button text becomes get_started only here, and the click handler
                            // compares against that text to decide when to finish.
                            binding.nextButton.text = this@SplashIntroFragment.resources.getString(R.string.get_started)
                            val params: ConstraintLayout.LayoutParams =
                                binding.guideline.layoutParams as ConstraintLayout.LayoutParams
                            // At 0.60 the guideline sits well above the 0.85 used on the earlier
                            // pages, on the same page where the ad placeholder is made visible.
                            params.guidePercent = .60f
                            binding.guideline.layoutParams = params
                            binding.adsPlaceholder.visibility = View.VISIBLE

                            // Show the preloaded native ad, if any, in the intro ad placeholder
                            if (isAdded){
                                // This runs each time the last page is selected, but
                                // only while the fragment is attached.
                                diComponent.admobNativeAds.showNativeAd(
                                    context = activity,
                                    frameLayout = binding.adsPlaceholder
                                )
                            }

                        }


                    }
                } catch (e: Exception) {
                    AppUtils.recordException("onPageSelectedTAG",e)
                }
            }
        })


    }

    override fun onFirstViewCreated() {



        binding.nextButton.setSafeOnClickListener {
            try {


            val pos = binding.introViewPager.currentItem
            binding.introViewPager.adapter!!.count
            // Advances one page unless the button shows the get_started text (the last page); any
            // other outcome finishes the intro.
            if (pos < 3 && binding.nextButton.text != getString(R.string.get_started)) {
                // Moving the page fires onPageSelected, which restyles the button. For example, at
                // pos 1 the pager moves to 2, the text becomes get_started, and the next click
                // takes the else branch.
                binding.introViewPager.setCurrentItem(binding.introViewPager.currentItem + 1)
            } else {


                // Both flags are written before any ad or attachment check, so they are persisted
                // even if navigation never happens; each edit block applies its change separately.
                diComponent.stateStore.sharedPreferences.edit {
                    putBoolean(
                        "showIntroKey",
                        false
                    )
                }
                diComponent.stateStore.sharedPreferences.edit {
                    putBoolean(
                        "showFirstScreenGaloli",
                        false
                    )
                }

                // When the fragment is detached, the flags are already saved but no navigation
                // takes place.
                if (isAdded) {

                    // With interstitials disabled, the handler goes straight to the main screen;
                    // otherwise navigation waits for the ad callbacks.
                    if (diComponent.interstitialAds.isEnabled()) {
                    diComponent.interstitialAds.showInterstitialAd(
                        activity = activity,
                        interstitialCallback = object : InterstitialCallback {
                            override fun onAdClicked() {


                            }


                            override fun onAdDismissed() {
                                // Dismissal and failure to show both lead to the main screen,
                                // while a click or a successful show alone does nothing, so the
                                // user leaves only after the ad closes or fails. The cast requires
                                // the host to be SplashActivity.
                                withActivity( doOperation = {

                                    (activity as SplashActivity).navigateToMain()

                                })

                            }

                            override fun onAdFailedToShow() {
                                withActivity( doOperation = {

                                    (activity as SplashActivity).navigateToMain()

                                })

                            }

                            override fun onAdShowed() {


                            }
                        }
                    ) }else{

                        withActivity( doOperation = {

                            (activity as SplashActivity).navigateToMain()

                        })



                    }

                }
            }
            }catch (e:Exception){
                // Exceptions anywhere in the click handling, including the host casts, are
                // recorded under this tag and the click does nothing further.
                AppUtils.recordException("btnNextTAG",e)
            }

        }
    }

    /**
     * Overridden with an empty body, so an up request routed to this fragment has no effect.
     */
    override fun navigateUp() {

    }
}

/*
 * Fills one intro page from a pager position. It loads the intro models for the fragment's context
 * and puts the topic, message and icon of entry position minus one into the binding. For the page
 * whose title matches the second intro title string, it also moves the guideline and widens the
 * icon margins. Any exception, such as a position of 0 or past the list end, is logged and not
 * thrown.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.intro

import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import app.helpers.AppUtils
import adapters.ButtonTintAdapter
import com.valtetec.gps.map.navigation.locations.R

internal class IntroViewModelObserver(private val fragment: IntroPlaceholderFragment) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        try {
            // With no context, for example after the fragment is detached, nothing is updated.
            fragment.context?.let {
                val introModels = AppUtils.getIntroModels(it)
                fragment.binding.apply {
                    // pager positions start at 1
                    titleView.text = introModels[position - 1].topic
                    messageView.text = introModels[position - 1].message
                    ButtonTintAdapter.setImage(iconView, introModels[position - 1].icon)

                    //for weather condition
                    if (titleView.text == it.getString(R.string.intro_title_2)) {
                        // A guide percent of 0.35 puts the guideline at 35% of the parent, so this
                        // page's layout differs from the others.
                        val guideLineLayoutParams =
                            (guideline.layoutParams as ConstraintLayout.LayoutParams).apply {
                                guidePercent = 0.35f
                            }
                        guideline.layoutParams = guideLineLayoutParams

                        (iconView.layoutParams as ConstraintLayout.LayoutParams).setMargins(150, 0, 150, 0)
                    }
                }
            }
        } catch (exception: Exception) {
            Log.e("IntroTAG", exception.message.toString())
        }
    }
}

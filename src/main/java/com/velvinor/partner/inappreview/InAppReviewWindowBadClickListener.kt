/*
 * Handles a tap on the bad rating option. Unless a rating request is in progress, it stores choice
 * 1 in the shared static selection and sends "BAD" to the view model. It then restyles the three
 * titles and icons so that only the bad option looks active, and enables the submit button.
 */
package com.velvinor.partner.inappreview

import android.graphics.Typeface
import android.view.View
import com.ocd.salesbee.R

class InAppReviewWindowBadClickListener(
    private val window: InAppReviewWindow
): View.OnClickListener {

    override fun onClick(view: View) {
        if (!InAppReviewWindow.isLoading) {
            // The rating observer later passes this value to the submit window's show call once
            // the request succeeds.
            InAppReviewWindow.SELECTED = 1
            window.viewModel.setInAppRating("BAD")
            // Each of the three option listeners re-sets all three titles and icons, so whichever
            // option was tapped last fully decides the look.
            window.binding.titleRatingBad.setTypeface(Typeface.createFromAsset(window.requireContext().assets, "roboto_medium.ttf"), Typeface.BOLD)
            val typeface = Typeface.createFromAsset(window.requireContext().assets, "roboto_regular.ttf")
            window.binding.titleRatingAverage.setTypeface(typeface, Typeface.NORMAL)
            window.binding.titleRatingGood.setTypeface(typeface, Typeface.NORMAL)
            window.binding.imageRatingBad.setImageDrawable(window.requireContext().getDrawable(R.drawable.ic_active_bad))
            window.binding.imageRatingAverage.setImageDrawable(window.requireContext().getDrawable(R.drawable.ic_average))
            window.binding.imageRatingGood.setImageDrawable(window.requireContext().applicationContext.getDrawable(R.drawable.ic_good))
            window.binding.ratingButtonSubmit.isEnabled = true
        }
    }
}

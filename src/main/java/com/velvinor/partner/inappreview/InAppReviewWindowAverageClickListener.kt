/*
 * Handles a tap on the average rating option. Unless a rating request is in progress, it records
 * choice 2 in the shared static selection and passes "AVERAGE" to the view model. It then bolds
 * the average title, sets the other two titles to regular weight, shows the active average icon
 * with plain icons for the others, and enables submit.
 */
package com.velvinor.partner.inappreview

import android.graphics.Typeface
import android.view.View
import com.ocd.salesbee.R

class InAppReviewWindowAverageClickListener(
    private val window: InAppReviewWindow
): View.OnClickListener {
    override fun onClick(view: View) {
        // Taps are ignored while the observer's Loading state keeps this flag true, so the choice
        // cannot change mid-request.
        if (!InAppReviewWindow.isLoading) {
            InAppReviewWindow.SELECTED = 2
            window.viewModel.setInAppRating("AVERAGE")
            window.binding.titleRatingAverage.setTypeface(Typeface.createFromAsset(window.requireActivity().assets, "roboto_medium.ttf"), Typeface.BOLD)
            val typeface = Typeface.createFromAsset(window.requireContext().assets, "roboto_regular.ttf")
            window.binding.titleRatingBad.setTypeface(typeface, Typeface.NORMAL)
            window.binding.titleRatingGood.setTypeface(typeface, Typeface.NORMAL)
            window.binding.imageRatingAverage.setImageDrawable(window.requireContext().getDrawable(R.drawable.ic_active_average))
            window.binding.imageRatingGood.setImageDrawable(window.requireContext().getDrawable(R.drawable.ic_good))
            window.binding.imageRatingBad.setImageDrawable(window.requireContext().getDrawable(R.drawable.ic_bad))
            window.binding.ratingButtonSubmit.isEnabled = true
        }
    }
}

/*
 * Handles a tap on the good rating option. Unless a rating request is pending, it stores choice 3
 * in the shared selection and sends "GOOD" to the view model. It then bolds the good title, sets
 * the other titles to regular weight, swaps in the active good icon, and enables submit.
 */
package com.velvinor.partner.inappreview

import android.graphics.Typeface
import android.view.View
import com.ocd.salesbee.R

class InAppReviewWindowGoodClickListener(
    private val window: InAppReviewWindow
): View.OnClickListener {
    override fun onClick(view: View) {
        if (!InAppReviewWindow.isLoading) {
            // This value is forwarded to the submit window's show call when the rating request
            // succeeds.
            InAppReviewWindow.SELECTED = 3
            window.viewModel.setInAppRating("GOOD")
            window.binding.titleRatingGood.setTypeface(Typeface.createFromAsset(window.requireContext().assets, "roboto_medium.ttf"), Typeface.BOLD)
            val typeface = Typeface.createFromAsset(window.requireContext().assets, "roboto_regular.ttf")
            window.binding.titleRatingAverage.setTypeface(typeface, Typeface.NORMAL)
            window.binding.titleRatingBad.setTypeface(typeface, Typeface.NORMAL)
            window.binding.imageRatingGood.setImageDrawable(window.requireContext().getDrawable(R.drawable.ic_active_good))
            window.binding.imageRatingAverage.setImageDrawable(window.requireContext().getDrawable(R.drawable.ic_average))
            window.binding.imageRatingBad.setImageDrawable(window.requireContext().getDrawable(R.drawable.ic_bad))
            window.binding.ratingButtonSubmit.isEnabled = true
        }
    }
}

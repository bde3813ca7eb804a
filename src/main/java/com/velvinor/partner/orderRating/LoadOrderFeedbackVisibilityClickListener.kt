/*
 * Each click asks the view model for a new feedback visibility LiveData and observes it. The
 * observer handles the result and then removes the observers.
 */
package com.velvinor.partner.orderRating

import android.view.View

class LoadOrderFeedbackVisibilityClickListener(
    private val fragment: SendRatingFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val data = fragment.viewModel.loadOrderFeedbackVisibilityStatus()
        data.observe(
            fragment.viewLifecycleOwner,
            OrderFeedbackVisibilityObserver(fragment, data)
        )
    }

}

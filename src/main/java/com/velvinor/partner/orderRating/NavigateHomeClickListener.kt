/*
 * On click, this starts a feedback visibility load and navigates home. It passes a flag that is
 * true only when the view model's rating is at least 4, so 4 gives true and 3 gives false.
 */
package com.velvinor.partner.orderRating

import android.view.View
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class NavigateHomeClickListener(private val fragment: SendRatingFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.loadOrderFeedbackVisibilityStatus()
        fragment.navigation.navigateToHome(
            fragment.findMainNavController(),
            fragment.viewModel.rating >= 4
        )
    }
}

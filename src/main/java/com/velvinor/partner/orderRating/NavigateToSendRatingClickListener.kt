/*
 * Fixes one rating value at construction, so each rating option needs its own listener. On click
 * it navigates to the send rating screen with that value.
 */
package com.velvinor.partner.orderRating

import android.view.View
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class NavigateToSendRatingClickListener(
    private val fragment: OrderRatingFragment,
    private val rating: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.navigation.navigateToSendRating(
            fragment.findMainNavController(),
            rating
        )
    }
}

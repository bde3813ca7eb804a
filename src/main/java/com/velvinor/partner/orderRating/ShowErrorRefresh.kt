/*
 * Retry callback for an error layout: it dismisses the layout, then reruns the fragment's
 * order-detail load.
 */
package com.velvinor.partner.orderRating

import com.velvinor.partner.error.ErrorLayout

class ShowErrorRefresh(
    private val fragment: OrderRatingFragment
) : (ErrorLayout) -> Unit {

    override fun invoke(layout: ErrorLayout) {
        layout.dismiss()
        fragment.getOrderDetails()
    }
}

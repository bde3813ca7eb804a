package com.velvinor.partner.orderRating

import com.velvinor.partner.error.ErrorLayout
import kotlin.jvm.functions.Function1

class ShowErrorRefresh(
    private val fragment: OrderRatingFragment
) : Function1<ErrorLayout, Unit> {

    /**
     * Dismisses the error layout first, then restarts the order load.
     */
    override fun invoke(layout: ErrorLayout) {
        layout.dismiss()
        fragment.getOrderDetails()
    }
}

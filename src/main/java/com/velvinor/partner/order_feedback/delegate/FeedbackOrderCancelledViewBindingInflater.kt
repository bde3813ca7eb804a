/*
 * Builds the order-cancelled row's binding by passing the freshly inflated view to
 * OrderCancelledItemBinding.bind. The view is not attached to the parent here, because the
 * RecyclerView attaches it when it adds the row.
 */
package com.velvinor.partner.order_feedback.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.order_feedback.databinding.OrderCancelledItemBinding

internal object FeedbackOrderCancelledViewBindingInflater :
    (
    @ParameterName("inflater") LayoutInflater,
    @ParameterName("parent") ViewGroup
) -> OrderCancelledItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): OrderCancelledItemBinding {

        return OrderCancelledItemBinding.bind(
            inflater.inflate(
                R.layout.order_cancelled_item,
                parent,
                false
            )
        )
    }

}

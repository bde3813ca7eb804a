/*
 * Binds the order-cancelled row. It takes no callbacks and keeps no state, so a single object
 * instance serves every view holder of this type.
 */
package com.velvinor.partner.order_feedback.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.order_feedback.databinding.OrderCancelledItemBinding
import com.velvinor.partner.order_feedback.model.FeedbackOrderCancelledItem

internal object FeedbackOrderCancelledItemBinder : (AdapterDelegateViewBindingViewHolder<FeedbackOrderCancelledItem, OrderCancelledItemBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<FeedbackOrderCancelledItem, OrderCancelledItemBinding>
    ) {
        // The layout is static, so there is nothing to update on bind.
        holder.bind {

        }
    }

}

/*
 * Setup hook for paid-order rows: it casts the holder to its typed form and registers a
 * PaidOrderItemBindAction as its bind block, keeping no state itself.
 */
package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_order.databinding.PayedOrdersItemViewBinding
import com.velvinor.partner.feature_order.model.PaidOrdersItem

object PaidOrderItemBinder: (Any) -> Unit {

    override fun invoke(viewHolder: Any) {
        val holder = viewHolder as AdapterDelegateViewBindingViewHolder<PaidOrdersItem, PayedOrdersItemViewBinding>
        holder.bind(
            PaidOrderItemBindAction(holder)
        )
    }
}

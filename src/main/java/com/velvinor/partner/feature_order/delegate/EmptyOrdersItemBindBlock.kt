/*
 * Bind step for the empty-orders row that sets the title and message from the item's string
 * resources; payloads are ignored, so every bind resets both texts.
 */
package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_order.databinding.OrdersEmptyItemViewBinding
import com.velvinor.partner.feature_order.model.OrdersEmptyItem

class EmptyOrdersItemBindBlock(
    private val holder: AdapterDelegateViewBindingViewHolder<OrdersEmptyItem, OrdersEmptyItemViewBinding>
): (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        holder.binding.title.setText(holder.item.titleRes)
        holder.binding.message.setText(holder.item.messageRes)
    }
}

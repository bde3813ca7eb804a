/*
 * Sets up an empty-orders holder: it wires the start-shopping click once when the holder is
 * created, then registers a bind block that fills the texts on each bind.
 */
package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_order.databinding.OrdersEmptyItemViewBinding
import com.velvinor.partner.feature_order.model.OrdersEmptyItem

class EmptyOrdersItemBinder(
    private val onStartShoppingButtonClicked: () -> Unit
): (AdapterDelegateViewBindingViewHolder<OrdersEmptyItem, OrdersEmptyItemViewBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<OrdersEmptyItem, OrdersEmptyItemViewBinding>
    ) {
        // This is set here and not in the bind block because the listener uses only the callback
        // and never the bound item.
        holder.binding.startShoppingButton.setOnClickListener(
            EmptyOrdersClickListener(onStartShoppingButtonClicked)
        )
        holder.bind(EmptyOrdersItemBindBlock(holder))
    }

}

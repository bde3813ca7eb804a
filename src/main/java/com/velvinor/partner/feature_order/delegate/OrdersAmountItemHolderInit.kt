/*
 * Runs once per new amount row holder and registers the action that the adapter calls on each
 * bind.
 */
package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_order.databinding.OrdersAmountItemViewBinding
import com.velvinor.partner.feature_order.model.OrdersAmountItem

internal object OrdersAmountItemHolderInit : (AdapterDelegateViewBindingViewHolder<OrdersAmountItem, OrdersAmountItemViewBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<OrdersAmountItem, OrdersAmountItemViewBinding>) {
        // The action keeps the holder and reads holder.item at bind time, so it always shows the
        // item currently bound.
        holder.bind(OrdersAmountItemBindAction(holder))
    }
}

/*
 * Runs once per new date row holder and registers the action that the adapter calls on each bind.
 */
package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_order.databinding.OrdersDateItemViewBinding
import com.velvinor.partner.feature_order.model.OrdersDateItem

internal object OrdersDateItemHolderInit : (AdapterDelegateViewBindingViewHolder<OrdersDateItem, OrdersDateItemViewBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<OrdersDateItem, OrdersDateItemViewBinding>) {
        // The action keeps the holder and reads holder.item at bind time, so it always shows the
        // item currently bound.
        holder.bind(OrdersDateItemBindAction(holder))
    }
}

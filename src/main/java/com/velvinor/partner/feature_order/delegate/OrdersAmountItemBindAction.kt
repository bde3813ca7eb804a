/*
 * Bind step for an amount row, which the holder runs every time the adapter binds an item to it.
 */
package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.feature_order.databinding.OrdersAmountItemViewBinding
import com.velvinor.partner.feature_order.model.OrdersAmountItem

internal class OrdersAmountItemBindAction(private val holder: AdapterDelegateViewBindingViewHolder<OrdersAmountItem, OrdersAmountItemViewBinding>) :
    (List<*>) -> Unit {
    /**
     * Payloads are ignored, so every bind, full or partial, rewrites the text from the holder's
     * current item.
     */
    override fun invoke(payloads: List<*>) {
        // Shows the item's amount formatted with the app currency
        holder.binding.orderAmount.text = Currency.formatCurrency(holder.item.orderAmount, false)
    }
}

/*
 * Hooks a ProgressItemBindAction into each progress holder's bind callback; the action keeps the
 * holder, so every later bind, including on recycled rows, resets the progress view.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.databinding.CheckoutProgressItemBinding
import com.velvinor.partner.checkout.model.OrderSummaryProgressItem

object ProgressItemBinder :
    (AdapterDelegateViewBindingViewHolder<OrderSummaryProgressItem, CheckoutProgressItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<OrderSummaryProgressItem, CheckoutProgressItemBinding>) {
        holder.bind(ProgressItemBindAction(holder))
    }
}

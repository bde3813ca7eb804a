/*
 * Binds the checkout progress row by putting its rootView into OrderProgressView's SELECT_ADDRESS
 * state; neither the item's data nor the payloads are read, so every bind shows that same step.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.databinding.CheckoutProgressItemBinding
import com.velvinor.partner.checkout.model.OrderSummaryProgressItem
import com.velvinor.partner.checkout_ui.OrderProgressView

class ProgressItemBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<OrderSummaryProgressItem, CheckoutProgressItemBinding>
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        holder.binding.rootView.bind(OrderProgressView.OrderState.SELECT_ADDRESS)
    }
}

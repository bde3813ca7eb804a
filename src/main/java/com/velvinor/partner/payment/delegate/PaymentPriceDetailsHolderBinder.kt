/*
 * Runs when the delegate creates a price-details holder and registers that holder's bind action.
 * The action is a new PaymentPriceDetailsBinder that reads the item and views from the holder.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout_ui.databinding.PricingLayoutBinding
import com.velvinor.partner.payment.model.PaymentPriceDetailsItem

internal object PaymentPriceDetailsHolderBinder :
    (AdapterDelegateViewBindingViewHolder<PaymentPriceDetailsItem, PricingLayoutBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PaymentPriceDetailsItem, PricingLayoutBinding>) =
        with(holder) {
            // A separate binder instance per holder ties each binder to its own item and binding.
            bind(PaymentPriceDetailsBinder(holder))
        }
}

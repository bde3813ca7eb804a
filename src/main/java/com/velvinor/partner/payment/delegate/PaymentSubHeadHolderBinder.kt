/*
 * Runs when the delegate creates a sub-head holder and registers the shared
 * PaymentSubHeadItemBindAction as that holder's bind action.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.payment.databinding.PaymentSubHeadItemBinding
import com.velvinor.partner.payment.model.PaymentSubHeadItem

internal object PaymentSubHeadHolderBinder :
    (AdapterDelegateViewBindingViewHolder<PaymentSubHeadItem, PaymentSubHeadItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PaymentSubHeadItem, PaymentSubHeadItemBinding>) =
        with(holder) {
            // The action does nothing, so the sub-head keeps the content it was inflated with and
            // no item data is written to it.
            bind(PaymentSubHeadItemBindAction)
        }
}

/*
 * Sets up a pay later view holder. It registers a click binder carrying the holder and the
 * onPayLaterClicked callback, and that binder runs on each bind.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.payment.databinding.PaymentPayLaterItemBinding

class PaymentPayLaterHolderBinder(
    val onPayLaterClicked: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<Any, PaymentPayLaterItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Any, PaymentPayLaterItemBinding>) {
        holder.bind(PaymentPayLaterItemClickBinder(holder, onPayLaterClicked))
    }
}

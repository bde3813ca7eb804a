/*
 * Sets up a disabled pay-on-delivery view holder. When called with a holder, it registers a
 * content binder that shares that holder and the same onPodAction callback, and that binder runs
 * on every bind.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.payment.databinding.PaymentMethodRadioItemBinding
import com.velvinor.partner.payment.model.PaymentPODDisabledItem

class PaymentOnDeliveryDisabledHolderBinder(
    val onPodAction: (show: Boolean) -> Unit
) : (AdapterDelegateViewBindingViewHolder<PaymentPODDisabledItem, PaymentMethodRadioItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PaymentPODDisabledItem, PaymentMethodRadioItemBinding>) {
        holder.bind(PaymentOnDeliveryDisabledContentBinder(holder, onPodAction))
    }
}

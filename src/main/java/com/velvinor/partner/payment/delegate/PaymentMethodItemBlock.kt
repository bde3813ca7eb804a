/*
 * Setup block run once for each payment-method view holder. It keeps the two callbacks and
 * registers a PaymentMethodItemBinder for the holder, so every later bind of that holder uses that
 * binder and those callbacks.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.payment.databinding.PaymentMethodRadioItemBinding
import com.velvinor.partner.payment.model.PaymentMethodItem

internal class PaymentMethodItemBlock(
    private val onPODAction: (Boolean) -> Unit,
    private val onPaymentMethodClicked: (method: PaymentMethod) -> Unit
) : (AdapterDelegateViewBindingViewHolder<PaymentMethodItem, PaymentMethodRadioItemBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PaymentMethodItem, PaymentMethodRadioItemBinding>) {
        holder.bind(PaymentMethodItemBinder(holder, onPODAction, onPaymentMethodClicked))
    }
}

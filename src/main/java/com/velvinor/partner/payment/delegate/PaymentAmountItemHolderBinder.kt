/*
 * Wires amount rows to their binding step: for each created holder it registers a
 * PaymentAmountItemBindingAction built around that same holder.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.payment.databinding.PaymentOrderAmountItemBinding
import com.velvinor.partner.payment.model.PaymentAmountItem

internal object PaymentAmountItemHolderBinder: (AdapterDelegateViewBindingViewHolder<PaymentAmountItem, PaymentOrderAmountItemBinding>) -> Unit by ({ holder ->
    holder.bind(PaymentAmountItemBindingAction(holder))
})

/*
 * Setup block run once for each no-credit view holder. It registers a NoCreditItemBinder for that
 * holder, so each later bind calls the binder with the payloads.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.payment.databinding.PaymentNoCreditItemBinding
import com.velvinor.partner.payment.model.PaymentNoCreditItem

object NoCreditItemBlock : (AdapterDelegateViewBindingViewHolder<PaymentNoCreditItem, PaymentNoCreditItemBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PaymentNoCreditItem, PaymentNoCreditItemBinding>) {
        holder.bind(NoCreditItemBinder(holder))
    }
}

/*
 * Runs when the delegate creates a progress holder and registers a new PaymentProgressStateBinder
 * as that holder's bind action. The delegate calls that action each time the row is bound.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.payment.databinding.PaymentProgressItemBinding
import com.velvinor.partner.payment.model.PaymentProgressItem

internal object PaymentProgressHolderBinder :
    (AdapterDelegateViewBindingViewHolder<PaymentProgressItem, PaymentProgressItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PaymentProgressItem, PaymentProgressItemBinding>) =
        with(holder) {
            // Each holder gets its own binder instance, which keeps a reference to that holder.
            bind(PaymentProgressStateBinder(holder))
        }
}

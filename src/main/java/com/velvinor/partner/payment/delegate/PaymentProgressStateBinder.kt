/*
 * Binds the progress row by setting its view to OrderProgressView.OrderState.PAYMENT. It reads
 * nothing from the item or the payloads.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout_ui.OrderProgressView
import com.velvinor.partner.payment.databinding.PaymentProgressItemBinding
import com.velvinor.partner.payment.model.PaymentProgressItem

internal class PaymentProgressStateBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<PaymentProgressItem, PaymentProgressItemBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        with(holder) {
            // The state is fixed, so every progress row bound here shows the same step.
            binding.rootView.bind(OrderProgressView.OrderState.PAYMENT)
        }
    }
}

/*
 * Wires the pay later button on every bind. The payload list is ignored, and resetting the
 * listener each time keeps recycled rows from invoking a stale callback.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.payment.databinding.PaymentPayLaterItemBinding

class PaymentPayLaterItemClickBinder(
    val holder: AdapterDelegateViewBindingViewHolder<Any, PaymentPayLaterItemBinding>,
    private val onPayLaterClicked: () -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        holder.binding.button.setOnClickListener { onPayLaterClicked() }
    }
}

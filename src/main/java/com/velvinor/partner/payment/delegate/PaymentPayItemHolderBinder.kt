/*
 * Sets up a final amount view holder. When called with a holder, it registers a
 * PaymentPayItemBinder that receives the holder and the action button callback, and that binder
 * runs on every bind.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.payment.databinding.PaymentFinalAmountItemBinding
import com.velvinor.partner.payment.model.PaymentPayItem

class PaymentPayItemHolderBinder(
    val onActionButtonClick: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<PaymentPayItem, PaymentFinalAmountItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PaymentPayItem, PaymentFinalAmountItemBinding>) {
        holder.bind(PaymentPayItemBinder(holder, onActionButtonClick))
    }
}

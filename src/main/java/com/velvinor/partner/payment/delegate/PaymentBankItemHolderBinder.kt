/*
 * Registers the bank row binding on each created holder, passing along the callback that receives
 * the details text when the copy icon is tapped.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.payment.databinding.PaymentBankItemBinding
import com.velvinor.partner.payment.model.PaymentBankItem

internal class PaymentBankItemHolderBinder(
    private val onCopyIconClicked: (String) -> Unit
): (AdapterDelegateViewBindingViewHolder<PaymentBankItem, PaymentBankItemBinding>) -> Unit {

    /**
     * Each holder gets its own action, so it always reads that holder's current item.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PaymentBankItem, PaymentBankItemBinding>) {
        holder.bind(
            PaymentBankItemBindingAction(
                holder = holder,
                onCopyIconClicked = onCopyIconClicked,
            )
        )
    }
}

/*
 * Fills an amount row on each bind by formatting the holder's current item amount with
 * Currency.formatCurrency (second argument false) and showing it in the amount view.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.payment.databinding.PaymentOrderAmountItemBinding
import com.velvinor.partner.payment.model.PaymentAmountItem

internal class PaymentAmountItemBindingAction(
    private val holder: AdapterDelegateViewBindingViewHolder<PaymentAmountItem, PaymentOrderAmountItemBinding>
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored, so a partial rebind redraws the whole amount.
     */
    override fun invoke(items: List<Any>) {
        holder.binding.amount.text = Currency.formatCurrency(holder.item.amount, false)
    }
}

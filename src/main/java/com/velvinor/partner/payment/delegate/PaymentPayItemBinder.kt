/*
 * Fills a final amount row from its PaymentPayItem on every bind and ignores payloads. It writes
 * the formatted total, the button label resource and the click forwarding, and it sets the sub
 * text visibility.
 */
package com.velvinor.partner.payment.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.payment.databinding.PaymentFinalAmountItemBinding
import com.velvinor.partner.payment.model.PaymentPayItem

class PaymentPayItemBinder(
    val holder: AdapterDelegateViewBindingViewHolder<PaymentPayItem, PaymentFinalAmountItemBinding>,
    private val onActionButtonClick: () -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        holder.binding.totalPrice.text = Currency.formatCurrency(holder.item.amount, false)
        holder.binding.payButton.text = holder.getString(holder.item.buttonText)
        // The listener is replaced on each bind, so a recycled row never keeps a previous
        // callback.
        holder.binding.payButton.setOnClickListener { onActionButtonClick() }
        // INVISIBLE keeps the message's space in the layout, so the row height does not change
        // when the sub text is hidden.
        holder.binding.message.visibility = if (holder.item.hideSubText) View.INVISIBLE else View.VISIBLE
    }
}

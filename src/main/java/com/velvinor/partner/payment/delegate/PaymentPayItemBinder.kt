package com.velvinor.partner.payment.delegate

import android.view.View
import com.android.tools.r8.GeneratedOutlineSupport
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.payment.databinding.PaymentFinalAmountItemBinding
import com.velvinor.partner.payment.model.PaymentPayItem

class PaymentPayItemBinder(
    val holder: AdapterDelegateViewBindingViewHolder<PaymentPayItem, PaymentFinalAmountItemBinding>,
    private val onActionButtonClick: () -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        GeneratedOutlineSupport.outline65(holder.item.amount, Currency, false, holder.binding.totalPrice)
        holder.binding.payButton.text = holder.getString(holder.item.buttonText)
        // The listener is set again on every bind, so a recycled holder never keeps an earlier
        // handler.
        holder.binding.payButton.setOnClickListener { onActionButtonClick() }
        // INVISIBLE rather than GONE keeps the message's space, so the row height stays the same
        // either way.
        holder.binding.message.visibility = if (holder.item.hideSubText) View.INVISIBLE else View.VISIBLE
    }
}

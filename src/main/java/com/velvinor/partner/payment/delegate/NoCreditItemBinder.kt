/*
 * Sets the remaining-balance text of a no-credit payment row to a formatted zero amount. The
 * adapter delegate runs it on every bind of that holder.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.payment.databinding.PaymentNoCreditItemBinding
import com.velvinor.partner.payment.model.PaymentNoCreditItem

internal class NoCreditItemBinder(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<PaymentNoCreditItem, PaymentNoCreditItemBinding>
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored, so partial and full binds write the same text.
     */
    override fun invoke(it: List<Any>) {
        viewHolder.binding.remainingBalance.setText(
            viewHolder.getString(R.string.checkout_remaining_balance, Currency.formatCurrency(0, false))
        )
    }
}

/*
 * Fills one paid-order row from the holder's current item: the date, payment type, amount, payment
 * and transaction ids, VPA and a localized status. PaidOrderItemBinder registers an instance as
 * the bind block, so invoke reads holder.item afresh on each bind and ignores its payloads.
 */
package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.feature_order.databinding.PayedOrdersItemViewBinding
import com.velvinor.partner.feature_order.model.PaidOrdersItem
import java.text.SimpleDateFormat
import java.util.Locale

class PaidOrderItemBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<PaidOrdersItem, PayedOrdersItemViewBinding>
): (Any) -> Unit {

    override fun invoke(payloads: Any) {
        holder.binding.orderDate.text = toUIFormat(holder.item.order.date)
        holder.binding.paymentType.text = holder.item.order.paymentType
        holder.binding.orderAmount.text = Currency.formatCurrency(holder.item.order.paymentAmount, false)
        holder.binding.paymentNumber.text = holder.item.order.paymentId.toString()
        holder.binding.txnId.text = holder.item.order.txnId
        holder.binding.vpa.text = holder.item.order.vpa

        // The status string is chosen by enum declaration position, 0 to 4. Any other ordinal
        // matches no branch, so the text keeps its previous value.
        when (holder.item.order.paymentStatus.ordinal) {
            0 -> {
                holder.binding.status.setText(R.string.orders_payment_status_initiated)
            }
            1 -> {
                holder.binding.status.setText(R.string.orders_payment_status_failed)
            }
            2 -> {
                holder.binding.status.setText(R.string.orders_payment_status_completed)
            }
            3 -> {
                holder.binding.status.setText(R.string.orders_payment_status_refunded)
            }
            4 -> {
                holder.binding.status.setText(R.string.orders_payment_status_sent)
            }
        }
    }

    private fun toUIFormat(onsDateTime: String): String? {
        // parse throws ParseException on input that does not match the pattern, so the null branch
        // below is reached only if parse returns null.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(onsDateTime)
        // Month abbreviations are always English, whatever the device locale.
        return if (date != null) SimpleDateFormat("dd MMM, yy", Locale.ENGLISH).format(date) else null
    }
}

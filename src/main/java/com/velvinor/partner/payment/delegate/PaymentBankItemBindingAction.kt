/*
 * Fills a bank row on each bind: the title resource becomes text, missing details show a fixed
 * not-available string, and the copy icon follows whether details exist.
 */
package com.velvinor.partner.payment.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.payment.databinding.PaymentBankItemBinding
import com.velvinor.partner.payment.model.PaymentBankItem

internal class PaymentBankItemBindingAction(
    private val holder: AdapterDelegateViewBindingViewHolder<PaymentBankItem, PaymentBankItemBinding>,
    private val onCopyIconClicked: (String) -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(items: List<Any>) {
        holder.binding.bankTitle.text = holder.getString(holder.item.title)
        // The fallback string is only displayed; it is never handed to the copy callback.
        holder.binding.bankDetails.text = holder.item.details ?: holder.getString(R.string.bank_detail_not_available)

        // The copy icon is only offered when there are details to copy
        val copyText = holder.item.details
        if (copyText != null) {
            holder.binding.copyText.visibility = View.VISIBLE
            // The lambda captures the non-null local, so a tap copies the details seen at bind
            // time.
            holder.binding.copyText.setOnClickListener {
                onCopyIconClicked(copyText)
            }
        } else {
            holder.binding.copyText.visibility = View.GONE
            // Clearing the listener matters because holders are reused: otherwise a row without
            // details could still fire an earlier row's copy text.
            holder.binding.copyText.setOnClickListener(null)
        }
    }
}

/*
 * Binds a payment-method radio row. It maps the row's method to icon, title and subtitle
 * resources, writes the title and subtitle, and on a full bind wires the radio button and the row
 * click to the selection callback. For pay on delivery it appends a clickable "know more" span
 * that calls onPODAction(true). When the adapter passes payloads, only the selection state is
 * refreshed, and the listeners set by the last full bind stay in place.
 */
package com.velvinor.partner.payment.delegate

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.lib_ui.utils.textClickSpan
import com.ocd.salesbee.R
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.payment.databinding.PaymentMethodRadioItemBinding
import com.velvinor.partner.payment.model.PaymentMethodItem
import com.velvinor.partner.payment.ui.PaymentPresenter

internal class PaymentMethodItemBinder(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<PaymentMethodItem, PaymentMethodRadioItemBinding>,
    private val onPODAction: (Boolean) -> Unit,
    private val onPaymentMethodClicked: (PaymentMethod) -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(payloadHolder: List<Any>) {
        // Any method not listed here gets the same resources as ONLINE.
        val presenter = when(viewHolder.item.method) {
            PaymentMethod.ONLINE -> {
                PaymentPresenter(
                    R.drawable.ic_online_payment,
                    nameRes = R.string.payment_method_online,
                    subTitle = R.string.payment_method_online_sub_title,
                )
            }
            PaymentMethod.BANK_DEPOSIT -> {
                PaymentPresenter(
                    R.drawable.ic_bank_deposit,
                    nameRes = R.string.payment_method_bank,
                    subTitle = R.string.payment_method_bank_sub_title,
                )
            }
            // The credit row reuses the remaining-balance string as its subtitle. The item amount
            // is filled into it below when one is set.
            PaymentMethod.VELVINOR_CREDIT -> {
                PaymentPresenter(
                    R.drawable.ic_pelravex,
                    nameRes = R.string.payment_method_credit,
                    subTitle = R.string.checkout_remaining_balance,
                )
            }
            PaymentMethod.PAY_ON_DELIVERY -> {
                PaymentPresenter(
                    R.drawable.ic_check_shield,
                    nameRes = R.string.payment_method_pay_on_delivery_title,
                    subTitle = R.string.pay_on_delivery_sub_title,
                )
            }
            PaymentMethod.INSTANT_CREDIT -> {
                PaymentPresenter(
                    R.drawable.ic_check_shield,
                    nameRes = R.string.payment_method_instant_credit_title,
                    subTitle = R.string.payment_method_instant_credit_sub_title,
                )
            }
            else -> {
                PaymentPresenter(
                    R.drawable.ic_online_payment,
                    nameRes = R.string.payment_method_online,
                    subTitle = R.string.payment_method_online_sub_title,
                )
            }
        }

        if (viewHolder.item.method == PaymentMethod.PAY_ON_DELIVERY) {
            // With an amount, the subtitle resource is formatted with it. With a null amount, the
            // raw string is used.
            val text = viewHolder.item.amount?.let { amount ->
                viewHolder.getString(presenter.subTitle, Currency.formatCurrency(amount.toFloat(), true))
            } ?: viewHolder.getString(presenter.subTitle)
            // Only the appended "know more" words carry the click span, so the rest of the
            // subtitle does not call onPODAction.
            val spannedText = SpannableStringBuilder(text).apply {
                append(" ${viewHolder.getString(R.string.action_know_more)}",
                    textClickSpan(
                        false,
                        viewHolder.getColor(R.color.primary_flickr_500),
                        { onPODAction(true) }
                    ),
                    0
                )
            }


            viewHolder.binding.name.setText(presenter.nameRes)
            viewHolder.binding.subTitle.apply {
                // LinkMovementMethod lets taps on the span reach its click handler.
                movementMethod = LinkMovementMethod.getInstance()
                setText(spannedText)
            }
        } else {
            viewHolder.binding.name.setText(presenter.nameRes)
            viewHolder.binding.subTitle.text = viewHolder.item.amount?.let { amount ->
                viewHolder.getString(presenter.subTitle, Currency.formatCurrency(amount.toFloat(), true))
            } ?: viewHolder.getString(presenter.subTitle)
        }

        // An empty payload list means a full bind, so the chip, the checked state and both
        // listeners are set from scratch.
        if (payloadHolder.isEmpty()) {
            viewHolder.binding.instantConfirmationChip.isVisible = viewHolder.item.instantConfirmation
            // The old listener is cleared before isChecked is set. Otherwise, restoring the state
            // of a reused holder would call onPaymentMethodClicked.
            viewHolder.binding.radioButton.setOnCheckedChangeListener(null)
            viewHolder.binding.radioButton.isChecked = viewHolder.item.isSelected
            viewHolder.binding.rootView.setOnClickListener {
                onPaymentMethodClicked(viewHolder.item.method)
            }
            // This must come after setOnClickListener, which makes the view clickable again. A
            // selected row is not clickable: isSelected true gives isClickable false, so tapping
            // it does nothing.
            viewHolder.binding.rootView.isClickable = !viewHolder.item.isSelected
            // Only a change to checked fires the callback. Unchecking does nothing here.
            viewHolder.binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) onPaymentMethodClicked(viewHolder.item.method)
            }
        } else {
            // Only the first payload is read. It is cast to a collection, and the row changes only
            // if that collection holds SELECTION_STATE_CHANGED.
            if ((payloadHolder[0] as Collection<*>).contains(PaymentMethodItem.Payload.SELECTION_STATE_CHANGED)) {
                viewHolder.binding.radioButton.isChecked = viewHolder.item.isSelected
                viewHolder.binding.rootView.isClickable = !viewHolder.item.isSelected
            }
        }
    }
}

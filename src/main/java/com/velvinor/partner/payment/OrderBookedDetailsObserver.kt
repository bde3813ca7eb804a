/*
 * Fills the order-booked screen from the loaded order details. Loading is hidden on every emission
 * and shown again only for Loading. On Success it shows the order id and value. It labels the
 * payment as paid or still to pay according to the view model's isPaymentConfirmed flag. The
 * savings row is shown only when there are savings.
 */
package com.velvinor.partner.payment

import android.view.View
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.domain.BookedOrderDetails
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class OrderBookedDetailsObserver(
        private val fragment: OrderBookedFragment
) : Observer<Resource<*>?> {

    override fun onChanged(resource: Resource<*>?) {
        fragment.hideLoading()
        when (resource) {
            null -> {}
            is Loading -> {
                fragment.showLoading()
            }
            is Failure -> {
                fragment.showError(resource.failureType)
            }
            is Success -> {
                val details = resource.data as BookedOrderDetails
                fragment.binding.outOfStockLayout.visibility = if (details.isThereAnyRequest) View.VISIBLE else View.GONE
                fragment.binding.orderId.text = details.orderId.toString()
                fragment.binding.orderValue.text = Currency.formatCurrency(details.orderValue, true)

                fragment.binding.toPayLabel.setText(
                    if (fragment.viewModel.isPaymentConfirmed) R.string.paid_amount_label else R.string.to_pay_label
                )
                val toPay = when {
                    // When the payment is confirmed, the paid amount from the details is
                    // preferred, and a zero or negative value falls back to the view model's
                    // orderPaidAmount. For example, paid 0 with orderPaidAmount 250 shows 250,
                    // while paid 120 shows 120.
                    fragment.viewModel.isPaymentConfirmed -> {
                        if (details.paid > 0f) details.paid else fragment.viewModel.orderPaidAmount
                    }
                    else -> details.toPay
                }
                fragment.binding.toPay.text = Currency.formatCurrency(toPay, true)
                fragment.binding.paymentMode.text = details.paymentMethod

                if (details.youSaved > 0f) {
                    // The savings amount is formatted with false as the second argument, unlike
                    // the other amounts on this screen.
                    fragment.binding.youSaved.text = Currency.formatCurrency(details.youSaved, false)
                    fragment.binding.youSavedLabel.visibility = View.VISIBLE
                    fragment.binding.youSaved.visibility = View.VISIBLE
                } else {
                    fragment.binding.youSavedLabel.visibility = View.GONE
                    fragment.binding.youSaved.visibility = View.GONE
                }
            }
        }
    }
}

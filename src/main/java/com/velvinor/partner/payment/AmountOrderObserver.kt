/*
 * Fills the amount screen from the loaded order amounts. It shows or hides loading, stores the
 * order id on the fragment for the later payment steps, shows the formatted payable and order
 * values and pre-fills the amount field. A Failure hides loading and shows the error, and null
 * matches no branch.
 */
package com.velvinor.partner.payment

import android.view.View
import androidx.lifecycle.Observer
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.payment.model.OrderAmount
import kotlin.math.max
import kotlin.math.roundToInt

class AmountOrderObserver(
    private val fragment: AmountFragment
) : Observer<Resource<*>?> {

    override fun onChanged(resource: Resource<*>?) {
        when {
            resource is Failure -> {
                fragment.hideLoading()
                fragment.showError(resource.failureType)
            }
            resource is Loading -> {
                fragment.showLoading()
            }
            resource is Success<*> -> {
                val orderAmount = resource.data as OrderAmount

                // Other handlers on this screen read fragment.orderId to choose between
                // add-payment and order-checkout behaviour.
                fragment.orderId = orderAmount.orderId
                fragment.binding.payableAmount.text = Currency.formatCurrency(orderAmount.payableAmount, true)
                if (orderAmount.orderId == null) {
                    fragment.binding.orderValue.visibility = View.GONE
                    fragment.binding.headOrderValue.visibility = View.GONE
                } else {
                    fragment.binding.orderValue.text = Currency.formatCurrency(orderAmount.orderValue, true)
                }
                fragment.binding.amountLayout.prefixText = Currency.currencySymbol

                // The pre-filled amount is the sum rounded to a whole number and floored at zero.
                // For example, payable -150.4 with order value 100 rounds to -50 and becomes 0,
                // while payable 20.6 with order value 0 gives 21.
                val price = (orderAmount.payableAmount + orderAmount.orderValue).roundToInt()
                    .let { max(it, 0) }
                fragment.binding.amount.setText(price.toString())

                fragment.hideLoading()
            }
        }
    }
}

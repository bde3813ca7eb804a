/*
 * Drives the confirmation screen from an order-details resource. Loading shows the progress bar.
 * Failure hides the content and sets up the error layout by failure type. Success stores the order
 * id and total on the fragment and then fills the summary views, and the next-button listener
 * later reads those stored fields.
 */
package com.velvinor.partner.checkout

import android.view.View
import androidx.lifecycle.Observer
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderDetails
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

/**
 * Order details observer of the confirmation screen
 */
internal class ConfirmationResourceObserver(
    private val fragment: ConfirmationFragment
) : Observer<Resource<*>> {

    override fun onChanged(it: Resource<*>) {
        when (it) {
            is Failure -> {
                val failureType = it.failureType

                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.scrollContent.visibility = View.GONE

                with(fragment.binding.errorStub.getErrorLayout()) {
                    // Branches follow the declaration order of FailureType
                    when (failureType.ordinal) {
                        0 -> showForFatalError(onButtonClicked = PopBackStackOnError(fragment))
                        1 -> showForRetry(onButtonClicked = ReloadOrderOnError(fragment))
                        2 -> showForSignIn(onButtonClicked = SignOutOnError(fragment))
                    }
                }
            }
            is Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.scrollContent.visibility = View.GONE
            }
            is Success -> {
                val orderDetails = it.data as OrderDetails
                fragment.orderId = orderDetails.orderId.toString()
                // The total is each package's subtotal plus tax, summed: packages (100.0, 10.0)
                // and (50.0, 5.0) give 165.0. reduce throws on an empty package list.
                fragment.orderAmount = orderDetails.packages.map {
                    it.subTotal + it.tax
                }.reduce { acc, d -> acc + d }
                fragment.binding.run {
                    items.text = orderDetails.quantity.toString()
                    // The fields are assigned before the views read them, so the displayed id and
                    // the formatted amount match what the next button sends.
                    orderId.text = fragment.orderId
                    orderValue.text = Currency.formatCurrency(fragment.orderAmount, true)
                    progressBar.visibility = View.GONE
                    scrollContent.visibility = View.VISIBLE
                }
            }
        }
    }
}

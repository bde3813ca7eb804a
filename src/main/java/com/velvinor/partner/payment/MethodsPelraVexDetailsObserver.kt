/*
 * Drives the payment methods screen while PelraVex details load: the pay button is disabled and
 * the method list shows a single loading item. A Failure shows a toast and reloads the payment
 * methods. A Success checks the details, logs the payment start and hands the details to the
 * fragment's creditFlow launcher.
 */
package com.velvinor.partner.payment

import android.widget.Toast
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.payment.model.PaymentLoadingItem

/**
 * Waits for PelraVex details and then launches the credit flow with them.
 */
class MethodsPelraVexDetailsObserver(
        private val fragment: MethodsFragment
) : Observer<Resource<*>?> {

    override fun onChanged(resource: Resource<*>?) {
        val isLoading = resource is Loading
        // Any state that is not Loading, null included, enables the button again.
        fragment.binding.payNow.isEnabled = !isLoading
        when {
            isLoading -> {
                fragment.adapter.updateItems(listOf(PaymentLoadingItem))
            }
            resource is Failure -> {
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.error_fatal_message,
                    Toast.LENGTH_LONG
                ).show()
                // On failure, reloading the methods is the only step taken, and the credit flow is
                // not launched.
                fragment.viewModel.getPaymentsMethods()
            }
            resource is Success<*> -> {
                val details = resource.data as PelraVexDetails

                // require throws IllegalArgumentException with the given message, so a missing
                // amount or transaction id stops here before anything is logged or launched.
                require(details.amount != null) {
                    "Transaction amount can not be null"
                }
                require(details.transactionId != null) {
                    "Transaction id cannot be null"
                }

                fragment.analyticsService.onPaymentStartPelraVex(
                    details.amount!!.toDouble(),
                    fragment.viewModel.availablePelraVexCreditLimit.toDouble(),
                )

                fragment.creditFlow.launch(details)
            }
        }
    }
}

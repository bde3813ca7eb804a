/*
 * Handles the prepared online payment for a partial amount. On success it logs a partial-payment
 * start, adds the returned order id, app name and theme colour to the view model's payment data,
 * and opens Razorpay checkout. It detaches from the call after a failure or after opening
 * checkout, and ignores null and Loading.
 */
package com.velvinor.partner.payment

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderIdScheme
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.razorpay.Checkout

class PartialAmountOnlinePaymentObserver(
    private val onlinePaymentCall: LiveData<*>,
    private val fragment: PartialAmountFragment
) : Observer<Resource<*>?> {

    override fun onChanged(resource: Resource<*>?) {
        when (resource) {
            null -> {}
            is Failure -> {
                onlinePaymentCall.removeObservers(fragment.viewLifecycleOwner)
            }
            is Loading -> {
                // Nothing to do while loading
            }
            is Success -> {
                // PartialAmountPayClickListener sets payAmount before it observes this call; the
                // !! throws if payAmount is null.
                fragment.analyticsService.onPaymentStartOnline(
                    fragment.viewModel.payAmount!!.toDouble(),
                    AnalyticsService.PaymentType.PARTIAL_PAYMENT
                )

                val orderIdScheme: OrderIdScheme = resource.data as OrderIdScheme
                val options = fragment.viewModel.getPaymentData().apply {
                    put("order_id", orderIdScheme.razorPayOrderId)
                    put("name", fragment.getString(R.string.app_name_prod))
                    put("theme.color", ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary))
                }
                val checkout = Checkout().apply {
                    // Checkout is keyed with the key returned by the prepare call alongside its
                    // order id.
                    setKeyID(orderIdScheme.razorPayKey)
                    setImage(R.drawable.splash_logo)
                }
                checkout.open(fragment.requireActivity(), options)

                // Removing all observers for the view owner stops a later emission on this call
                // from opening checkout again.
                onlinePaymentCall.removeObservers(fragment.viewLifecycleOwner)
            }
        }
    }
}

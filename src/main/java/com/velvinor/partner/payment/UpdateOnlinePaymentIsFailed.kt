/*
 * Reports a failed or cancelled Razorpay payment from the payment view model in a coroutine on
 * viewModelScope, clearing the partial-payment flag. It resolves the payment id, rejects SUCCESS,
 * sends a CANCELLED update to the repository and publishes the status.
 */
package com.velvinor.partner.payment

import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.PaymentMethod
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun PaymentViewModel.updateOnlinePaymentIsFailed(status: OnlinePaymentResult.Status) = viewModelScope.launch {
    isPartialPaymentFlow = false
    if (paymentId == null) {
        // When the view model has no cached id, the first value from appSettings is taken and kept
        // for later calls.
        paymentId = appSettings.getPaymentId().first()
    }
    if (paymentId.isNullOrEmpty()) throw IllegalArgumentException("No payment id set.")

    when (status) {
        OnlinePaymentResult.Status.SUCCESS ->
            throw IllegalArgumentException("Invalid status $status to set online payment failed.")

        else -> {
            // Every status other than SUCCESS is sent to the repository as CANCELLED, but the
            // exact status is what gets published.
            paymentRepository.updateFailurePayment(
                status = "CANCELLED",
                paymentId = paymentId!!,
                paymentMethodName = PaymentMethod.RAZORPAY.name,
                amount = payAmount!!.toFloat(),
                paymentMethod = getPaymentType(PaymentMethod.RAZORPAY),
                orderId = orderId ?: ""
            )
            _paymentResult.value = OnlinePaymentResult(status)
        }
    }
}

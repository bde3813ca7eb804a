/*
 * Records the result of a credit payment. The payment id falls back to the one stored in
 * appSettings, and both ids are checked. orderPaidAmount is then set, and a separate coroutine
 * sends the status update with the credit payment method.
 */
package com.velvinor.partner.payment

import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.PaymentMethod
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun PaymentViewModel.updatePelraVexPaymentStatus(isPaymentSuccess: Boolean) = viewModelScope.launch {
    // The stored id is read only when none is held in memory. first() suspends until the settings
    // flow emits a value.
    if (paymentId == null) {
        paymentId = appSettings.getPaymentId().first()
    }
    when {
        // An empty id fails like a null one. These throws happen inside the launched coroutine,
        // not in the caller of this function.
        paymentId.isNullOrEmpty() -> throw IllegalArgumentException("No payment id set.")
        orderId == null -> throw IllegalArgumentException("No order id set.")
        else -> {
            // Set before the update is sent, so it holds the paid amount even if the request
            // fails.
            orderPaidAmount = pelravexPaidAmount
            // Runs in its own viewModelScope job, so its errors do not reach the caller.
            viewModelScope.launch {
                val pelravexPaymentMethod = PaymentMethod.VELVINOR_CREDIT
                paymentRepository.updatePelraVexPaymentStatus(
                    paymentMethodName = pelravexPaymentMethod.name,
                    amount = pelravexPaidAmount,
                    paymentMethod = getPaymentType(pelravexPaymentMethod),
                    status = when {
                        // A false isPaymentSuccess reports the payment as CANCELLED.
                        isPaymentSuccess -> "SENT"
                        else -> "CANCELLED"
                    },
                    paymentId = paymentId!!,
                    orderId = orderId
                )
            }
        }
    }
}

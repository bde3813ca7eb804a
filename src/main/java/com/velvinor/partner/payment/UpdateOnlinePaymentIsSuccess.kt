/*
 * Records a successful Razorpay payment in a coroutine on viewModelScope. It resolves the payment
 * id as the failure path does and computes orderPaidAmount. It passes the gateway's payment id,
 * signature and order id to the repository with status SENT, then publishes SUCCESS.
 */
package com.velvinor.partner.payment

import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.PaymentMethod
import com.razorpay.PaymentData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun PaymentViewModel.updateOnlinePaymentIsSuccess(paymentData: PaymentData) = viewModelScope.launch {
    if (paymentId == null) {
        paymentId = appSettings.getPaymentId().first()
    }
    if (paymentId.isNullOrBlank()) {
        throw IllegalArgumentException("No payment id set.")
    }
    // Outside the partial flow, orderPaidAmount is just payAmount, or 0 when payAmount is null.
    orderPaidAmount = payAmount?.toFloat() ?: 0F

    // Clearing the flag here means a second success call adds pelravexPaidAmount only if the
    // partial flow is set again.
    if (isPartialPaymentFlow) {
        isPaymentConfirmed = true
        isPartialPaymentFlow = false
        // In the partial flow the paid total adds pelravexPaidAmount, e.g. 300 + 700 = 1000; the
        // repository still receives only payAmount.
        orderPaidAmount = payAmount!!.toFloat() + pelravexPaidAmount
    }
    paymentRepository.updateSuccessfulPayment(
        gatewayPaymentId = paymentData.paymentId,
        razorPaySignature = paymentData.signature,
        razorPayOrderID = paymentData.orderId,
        status = "SENT",
        paymentId = paymentId!!,
        paymentMethodName = PaymentMethod.RAZORPAY.name,
        amount = payAmount!!.toFloat(),
        paymentMethod = getPaymentType(PaymentMethod.RAZORPAY),
        orderId = orderId ?: "",
    )
    // SUCCESS is set only after the repository call, so an exception there leaves the result
    // unpublished.
    _paymentResult.value = OnlinePaymentResult(
        status = OnlinePaymentResult.Status.SUCCESS
    )
}

package com.velvinor.partner.payment

import com.velvinor.partner.domain.PaymentMethod
import com.razorpay.PaymentData
import kotlinx.coroutines.flow.first

suspend fun PaymentViewModel.updateOnlinePaymentIsSuccess(paymentData: PaymentData) {
    if (paymentId == null) {
        paymentId = appSettings.getPaymentId().first()
    }
    if (paymentId!!.isBlank()) {
        throw IllegalArgumentException("No payment id set.")
    }
    orderPaidAmount = payAmount?.toFloat() ?: 0F

    if (isPartialPaymentFlow) {
        isPaymentConfirmed = true
        isPartialPaymentFlow = false
        // In the partial flow the paid total adds pelravexPaidAmount, e.g. 300 + 700 = 1000; the
        // repository still receives only payAmount.
        orderPaidAmount = payAmount!!.toFloat() + pelravexPaidAmount
    }
    paymentRepository.updateSuccessfulPayment(
        razorpayPaymentId = paymentData.paymentId,
        razorpaySignature = paymentData.signature,
        razorpayOrderId = paymentData.orderId,
        status = "SENT",
        paymentId = paymentId!!,
        paymentMethod = PaymentMethod.RAZORPAY.name,
        amount = payAmount!!.toFloat(),
        paymentMode = getPaymentType(PaymentMethod.RAZORPAY),
        orderId = orderId ?: "",
    )
    // Set only after the repository update returns, so a failed update publishes no success.
    _paymentResult.value = OnlinePaymentResult(
        status = OnlinePaymentResult.Status.SUCCESS
    )
}

package com.velvinor.partner.payment

import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.PaymentMethod
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun PaymentViewModel.updatePelraVexPaymentStatus(isPaymentSuccess: Boolean) {
    // Falls back to the stored payment id when none is held in memory.
    if (paymentId == null) {
        paymentId = appSettings.paymentId.first()
    }
    when {
        paymentId!!.isEmpty() -> throw IllegalArgumentException("No payment id set.")
        orderId == null -> throw IllegalArgumentException("No order id set.")
        else -> {
            // Set before the request is launched, so it changes even if the update fails.
            orderPaidAmount = pelravexPaidAmount
            // Runs in viewModelScope, so this function returns before the update finishes and its
            // errors never reach the caller.
            viewModelScope.launch {
                val pelravexPaymentMethod = PaymentMethod.VELVINOR_CREDIT
                paymentRepository.updatePelraVexPaymentStatus(
                    type = pelravexPaymentMethod.name,
                    amount = pelravexPaidAmount,
                    method = pelravexPaymentMethod.getPaymentType(),
                    status = when {
                        isPaymentSuccess -> "SENT"
                        else -> "CANCELLED"
                    },
                    paymentReference = paymentId!!,
                    orderId = orderId
                )
            }
        }
    }
}

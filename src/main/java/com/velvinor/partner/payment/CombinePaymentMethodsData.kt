/*
 * Merges a payment-method resource and a credit-details resource into one resource holding both
 * for the payment screen. A success on either side gives Success, and the other side's field is
 * null when that side failed. A loading side gives Loading unless both sides succeeded. The checks
 * run in the order written, so that order decides which case wins.
 */
package com.velvinor.partner.payment

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PelraVexCreditDetails
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PODPaymentMethod
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

suspend fun combinePaymentMethodsData(resource1: Resource<PODPaymentMethod>, resource2: Resource<PelraVexCreditDetails>): Resource<PaymentViewModel.PaymentMethodsData> {
    return when {
        resource1 is Success && resource2 is Success -> Success(
            data = PaymentViewModel.PaymentMethodsData(
                creditDetails = resource2.data,
                paymentMethodList = resource1.data
            )
        )
        resource1 is Success && resource2 is Failure -> Success(
            data = PaymentViewModel.PaymentMethodsData(
                creditDetails = null,
                paymentMethodList = resource1.data
            )
        )
        resource1 is Failure && resource2 is Success -> Success(
            PaymentViewModel.PaymentMethodsData(
                creditDetails = resource2.data,
                paymentMethodList = null
            )
        )
        // Checked after the success pairs, so Success beside Failure is still Success, but Success
        // beside Loading becomes Loading().
        resource1 is Loading || resource2 is Loading -> Loading()
        // Two failures still give Success with both fields null, so the screen gets an empty data
        // object rather than an error.
        resource1 is Failure && resource2 is Failure -> Success(
            PaymentViewModel.PaymentMethodsData(
                creditDetails = null,
                paymentMethodList = null
            )
        )
        else -> Failure(FailureType.FATAL)
    }
}

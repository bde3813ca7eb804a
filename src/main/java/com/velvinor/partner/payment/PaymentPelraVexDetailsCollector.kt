/*
 * Combines the Pelravex token flow with the order-payment-id request. When both succeed, it
 * records the payment id and builds the credit details that are posted to the given LiveData.
 */
package com.velvinor.partner.payment

import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.combine

internal suspend fun PaymentViewModel.fetchPelraVexDetails(
    pelraVexDetails: MutableLiveData<Resource<PelraVexDetails>>
) {
    // combine emits only after both flows have emitted, then again on each new emission. The
    // amount requested is the smaller of the credit limit and the order value, so a limit of 500
    // and an order of 118 requests 118.
    combine(
        profileRepository.getPelravexToken(),
        orderRepository.getOrderPaymentId(
            getPaymentType(PaymentMethod.VELVINOR_CREDIT),
            minOf(availablePelraVexCreditLimit, orderValue),
            orderId,
            PaymentMethod.VELVINOR_CREDIT
        )
    ) { resPayId, resToken ->
        if (resPayId is Success && resToken is Success) {
            // By position, resPayId holds the Pelravex token result and resToken holds the order
            // payment id result.
            val tNew = resPayId.data
            val record = resToken.data!!
            paymentId = record.id
            setPaymentRecord(record.id)
            paymentRepository.storePaymentId(record.id)
            // The same cap is kept on the view model for later use and also becomes the amount in
            // the details.
            pelravexPaidAmount = minOf(availablePelraVexCreditLimit, orderValue)
            // Values are captured at creation time
            Success(object : PelraVexDetails {
                override val apiKey: String = tNew.apiKey
                override val customerId: String = tNew.customerId
                override val amount: Float = pelravexPaidAmount
                override val userToken: String = tNew.userToken
                override val transactionId: String? = orderId
            })
        } else {
            // A failure in either result gives a FATAL failure, even while the other is still
            // loading; otherwise the result stays Loading.
            if (resPayId is Failure || resToken is Failure) {
                Failure(FailureType.FATAL)
            } else {
                Loading()
            }
        }
    }.collect { pelraVexDetails.postValue(it) }
}

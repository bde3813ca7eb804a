/*
 * Collects the payment-record result and posts every emission to the view model's
 * _paymentRecordLiveData. A Success also saves the new payment id on the view model and through
 * paymentRepository, and the given scope is then cancelled.
 */
package com.velvinor.partner.payment

import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderIdScheme
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class CreatePaymentRecordCollector(
    private val viewModel: PaymentViewModel,
    private val scope: CoroutineScope
) : FlowCollector<Resource<OrderIdScheme>> {
    override suspend fun emit(resPaymentId: Resource<OrderIdScheme>) {
        viewModel._paymentRecordLiveData.postValue(resPaymentId)

        if (resPaymentId is Success) {
            viewModel.paymentId = resPaymentId.data.id
            viewModel.paymentRepository.storePaymentId(resPaymentId.data.id)
        }

        // Loading keeps the scope alive, so only a Success or Failure ends it.
        if (resPaymentId !is Loading) {
            scope.cancel()
        }
    }

}

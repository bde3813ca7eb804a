/*
 * Collects order-id scheme resources for an online payment. On Success it checks both ids and
 * keeps the payment id in the view model and in the repository. It then posts every resource to
 * _paymentRecordLiveData. After the first non-Loading resource it cancels its scope, which ends
 * the collection.
 */
package com.velvinor.partner.payment

import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderIdScheme
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class OnlinePaymentCollector(
    private val viewModel: PaymentViewModel,
    private val scope: CoroutineScope
) : FlowCollector<Resource<OrderIdScheme>> {

    override suspend fun emit(resource: Resource<OrderIdScheme>) {
        if (resource is Success) {
            // require throws IllegalArgumentException, so a blank id stops here before anything is
            // stored or posted.
            require(resource.data.razorPayOrderId.isNotBlank()) {
                "Can not proceed without razor pay id."
            }
            require(resource.data.razorPayKey.isNotBlank()) {
                "Can not proceed without razor pay key."
            }
            viewModel.paymentId = resource.data.id
            viewModel.paymentRepository.storePaymentId(resource.data.id)
        }
        viewModel._paymentRecordLiveData.postValue(resource)
        // Loading keeps the collection alive. Success or Failure is final and stops it.
        if (resource !is Loading) {
            scope.cancel()
        }
    }
}

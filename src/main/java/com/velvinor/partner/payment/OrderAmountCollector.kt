/*
 * Turns closing-balance resources into OrderAmount resources on _orderAmount. Each balance is
 * paired with the view model's current orderId and orderValue.
 */
package com.velvinor.partner.payment

import com.velvinor.partner.domain.ClosingBalance
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.payment.model.OrderAmount
import kotlinx.coroutines.flow.FlowCollector

class OrderAmountCollector(private val viewModel: PaymentViewModel) : FlowCollector<Resource<ClosingBalance?>> {

    override suspend fun emit(resource: Resource<ClosingBalance?>) {
        // Failure and Loading are rebuilt because the payload type changes. A null balance becomes
        // 0f, so Success(null) gives an OrderAmount with closingBalance 0f.
        viewModel._orderAmount.value = when (resource) {
            is Failure -> Failure(resource.failureType)
            is Loading -> Loading(null)
            is Success -> Success(
                OrderAmount(
                    orderId = viewModel.orderId,
                    closingBalance = resource.data?.closingBalance ?: 0f,
                    orderValue = viewModel.orderValue
                )
            )
        }
    }
}

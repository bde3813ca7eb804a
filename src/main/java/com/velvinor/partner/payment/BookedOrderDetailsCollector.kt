/*
 * Forwards each order-details result from the collected flow straight into the view model's
 * _bookedOrderDetails holder, replacing the previous value.
 */
package com.velvinor.partner.payment

import com.velvinor.partner.domain.OrderDetails
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.flow.FlowCollector

class BookedOrderDetailsCollector(private val viewModel: PaymentViewModel) : FlowCollector<Resource<OrderDetails>> {
    override suspend fun emit(value: Resource<OrderDetails>) {
        viewModel._bookedOrderDetails.value = value
    }

}

/*
 * Maps the outcome of an earlier discard step into a collector. Loading and Failure pass through
 * with the same failure type, while Success hands over to the order-details flow.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

@Suppress("SpreadOperator", "ComplexMethod")
suspend fun OrderRepositoryImpl.emitDiscardPackageOfOrder(flowCollector: FlowCollector<Resource<*>>, it: Resource<*>, orderId: Int) {
    // On Success, every emission of getOrderDetails(orderId, true) is forwarded, not a single
    // value.
    flowCollector.emitAll(
        when (it) {
            is Loading -> flowOf(Loading())
            is Failure -> flowOf(Failure(failureType = it.failureType))
            is Success -> getOrderDetails(orderId, true)
        }
    )
}

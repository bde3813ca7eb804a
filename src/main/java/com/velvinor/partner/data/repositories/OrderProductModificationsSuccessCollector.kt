/*
 * Collector that wraps each incoming value in Success and forwards it downstream, one for one and
 * in order.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class OrderProductModificationsSuccessCollector<T>(
    private val collector: FlowCollector<Success<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Success(value))
    }
}

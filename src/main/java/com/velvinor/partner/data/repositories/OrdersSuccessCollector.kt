/*
 * Wraps each value it receives in Success and forwards it downstream, producing one output for
 * each input.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

internal class OrdersSuccessCollector<T>(
    private val collector: FlowCollector<Success<T>>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Success(value))
    }
}

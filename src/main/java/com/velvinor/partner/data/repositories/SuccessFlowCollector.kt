/*
 * Wraps each value it receives in Success and forwards it, one output per input, in the same
 * order.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class SuccessFlowCollector<T>(
    private val collector: FlowCollector<Success<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Success(value))
    }
}

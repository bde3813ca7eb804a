/*
 * Wraps each upstream value in a Success and passes it on; SuccessFlow collects its source through
 * this collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success

import kotlinx.coroutines.flow.FlowCollector

class SuccessFlowCollector<T>(
    private val collector: FlowCollector<Success<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((Success(value)))
    }
}

/*
 * Collector that discards every value it receives and instead sends one FATAL Failure downstream
 * for each.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class OrderProductModificationsFatalCollector<T>(
    private val collector: FlowCollector<Failure>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.FATAL))
    }
}

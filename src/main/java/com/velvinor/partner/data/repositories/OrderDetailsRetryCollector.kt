package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one failure per upstream value, so three values give three retry failures.
 */
class OrderDetailsRetryCollector<T>(private val collector: FlowCollector<Failure>) :
    FlowCollector<T> {
    // Every upstream value is turned into a retry failure; the value itself is ignored.
    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.RETRY))
    }
}

/*
 * Collector used by RetryFailureFlow that replaces each upstream value with a Failure of type
 * RETRY.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class RetryFailureCollector<T>(private val collector: FlowCollector<Failure>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // One retry failure is sent per value, and the value's content is discarded.
        collector.emit(Failure(FailureType.RETRY))
    }
}

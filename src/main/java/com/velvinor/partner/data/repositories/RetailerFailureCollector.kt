/*
 * Ignores the content of each upstream value and emits one FORBIDDEN Failure in its place for
 * every value received.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class RetailerFailureCollector<T>(
    private val collector: FlowCollector<Failure>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value = Failure(FailureType.FORBIDDEN))
}

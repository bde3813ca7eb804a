/*
 * Forwards one FATAL Failure per incoming value and discards the value itself.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureCollectorAlt<T>(private val collector: FlowCollector<Failure>) :
    FlowCollector<T> {
    /**
     * Suspends until the downstream collector has taken the Failure.
     */
    override suspend fun emit(value: T) =
        collector.emit(Failure(FailureType.FATAL))
}

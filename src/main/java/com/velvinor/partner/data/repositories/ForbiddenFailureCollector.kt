/*
 * Collector that ignores each value it receives and sends one FORBIDDEN Failure downstream in its
 * place.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class ForbiddenFailureCollector<T>(private val downstream: FlowCollector<Failure>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Failure(FailureType.FORBIDDEN))
    }
}

/*
 * Turns every value it receives into a FORBIDDEN Failure and discards the original value.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class ForbiddenFailureCollector<T>(private val collector: FlowCollector<Failure>) :
    FlowCollector<T> {
    /**
     * No values upstream means no Failure is emitted.
     */
    override suspend fun emit(value: T) = collector.emit(Failure(FailureType.FORBIDDEN))
}

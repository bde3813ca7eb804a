/*
 * Replaces each value emitted into it, null included, with a FORBIDDEN Failure passed on to the
 * wrapped collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class ForbiddenFailureCollector<T>(private val unsafeFlow: FlowCollector<Failure>) :
    FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        unsafeFlow.emit(Failure(FailureType.FORBIDDEN))
    }
}

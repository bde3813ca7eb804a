/*
 * Forwards one Failure of type FATAL to the wrapped collector for each value emitted into it,
 * whatever that value is.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureCollector2<T>(private val unsafeFlow: FlowCollector<Failure>) :
    FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        unsafeFlow.emit(Failure(FailureType.FATAL))
    }
}

/*
 * Turns every value it receives, null included, into a FATAL Failure sent to the wrapped
 * collector, ignoring the value itself.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureCollector<T>(private val unsafeFlow: FlowCollector<Failure>) :
    FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        unsafeFlow.emit(Failure(FailureType.FATAL))
    }
}

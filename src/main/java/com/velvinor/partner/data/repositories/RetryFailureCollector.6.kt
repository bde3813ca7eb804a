/*
 * Emits a RETRY Failure to the wrapped collector once per value received, whatever the value is,
 * null included.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class RetryFailureCollector<T>(private val unsafeFlow: FlowCollector<Failure>) :
    FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        unsafeFlow.emit(Failure(FailureType.RETRY))
    }
}

/*
 * Ignores each value it receives and emits one RETRY Failure downstream for it, so an upstream
 * that emits nothing yields no failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class RetryFailureCollector<T>(private val collector: FlowCollector<Failure>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.RETRY))
    }

}

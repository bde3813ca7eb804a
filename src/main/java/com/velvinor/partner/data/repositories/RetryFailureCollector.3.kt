package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType

import kotlinx.coroutines.flow.FlowCollector

/**
 * Works for any T, since the value itself is never read.
 */
class RetryFailureCollector<T>(private val collector: FlowCollector<Failure>) : FlowCollector<T> {

    // Every upstream value is replaced by a retryable failure.
    override suspend fun emit(value: T) = collector.emit(Failure(FailureType.RETRY))
}

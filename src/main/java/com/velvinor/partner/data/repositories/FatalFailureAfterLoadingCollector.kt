package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType

import kotlinx.coroutines.flow.FlowCollector

/**
 * The incoming failure's type is discarded; one fatal failure is emitted per value.
 */
class FatalFailureAfterLoadingCollector<T>(
    private val collector: FlowCollector<Failure>
) : FlowCollector<T> {

    // Every upstream value is replaced by a fatal failure.
    override suspend fun emit(value: T) = collector.emit(Failure(FailureType.FATAL))
}

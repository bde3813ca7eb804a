package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [OrderProductModificationsFatalFlow].
 */
class FatalFailureCollector<T>(
    val collector: FlowCollector<Failure>,
) : FlowCollector<T> {

    /**
     * Emission suspends until downstream takes the failure, so the upstream advances one item at a
     * time.
     */
    override suspend fun emit(value: T) {
        // Every upstream value is mapped to a fatal failure
        collector.emit(Failure(FailureType.FATAL))
    }
}

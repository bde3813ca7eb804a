package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits a fatal failure for every value of the upstream flow.
class FatalFailureFlow(
    private val flow: Flow<*>
) : Flow<Failure> {

    override suspend fun collect(
        collector: FlowCollector<Failure>
    ) {
        // Upstream errors and cancellation pass through unchanged; only emitted values become
        // FATAL failures.
        flow.collect(
            collector = FatalFailureFlowCollector(
                collector = collector
            )
        )
    }

}

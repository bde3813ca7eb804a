package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits a retry failure for every value of the upstream flow.
class RetryFailureFlow(
    private val flow: Flow<*>
) : Flow<Failure> {

    /**
     * Collection stays cold: nothing runs until collected, and an empty upstream emits no
     * failures.
     */
    override suspend fun collect(
        collector: FlowCollector<Failure>
    ) {
        flow.collect(
            collector = RetryFailureFlowCollector(
                collector = collector
            )
        )
    }
}

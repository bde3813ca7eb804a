/*
 * Wraps a flow so that each item it emits reaches the collector as a RETRY Failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryFailureFlow(
    private val upstream: Flow<Any?>
) : Flow<Failure> {

    /**
     * Each collect call runs upstream afresh through a new RetryFailureCollector.
     */
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(RetryFailureCollector(collector))
    }
}

/*
 * Wraps a flow so that each item it emits reaches the collector as a FATAL Failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow(
    private val upstream: Flow<Any?>
) : Flow<Failure> {

    /**
     * Exceptions thrown by upstream propagate out of collect unchanged, because nothing here
     * catches them.
     */
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(FatalFailureCollector(collector))
    }
}

/*
 * Adapts a flow so that every emitted item becomes a FATAL Failure through
 * LateFatalFailureCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LateFatalFailureFlow(
    private val upstream: Flow<Any?>
) : Flow<Failure> {

    /**
     * Each Failure's emit suspends the upstream until the downstream collector returns.
     */
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(LateFatalFailureCollector(collector))
    }
}

/*
 * Turns any upstream flow into a flow of Failure: each collect runs the upstream through a
 * FailureFlowCollector that wraps the downstream collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FailureFlow<T>(private val upstream: Flow<T>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(FailureFlowCollector(collector))
    }

}

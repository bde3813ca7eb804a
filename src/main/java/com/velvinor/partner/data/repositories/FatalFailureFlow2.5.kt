/*
 * Maps any upstream flow to FATAL failures through FatalFailureCollector2; each collect call
 * restarts upstream, and uncaught upstream errors reach the caller.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow2(
    private val upstream: Flow<Any?>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(FatalFailureCollector2(collector))
    }
}

/*
 * Maps an upstream flow to FATAL Failure values by collecting it through FatalFailureCollector,
 * one failure per element, and runs the upstream again on each collect.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow<T>(private val upstream: Flow<T>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(FatalFailureCollector(collector))
    }

}

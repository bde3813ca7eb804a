/*
 * Turns each upstream element into one fatal Failure by collecting upstream through
 * FatalFailureCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FatalFailureFlow<T>(private val upstream: Flow<T>) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        // Upstream is collected again on every collect call, and its exceptions or completion pass
        // straight to the caller.
        upstream.collect(FatalFailureCollector(collector))
    }
}

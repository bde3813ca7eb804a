/*
 * Wraps a flow so that collecting it emits a RETRY Failure for every source value, and nothing for
 * an empty source.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryFailureFlow<T>(private val source: Flow<T>):Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        // Collect suspends until the source finishes, and any exception from the source propagates
        // to the caller.
        source.collect(RetryFailureCollector(collector))
    }
}

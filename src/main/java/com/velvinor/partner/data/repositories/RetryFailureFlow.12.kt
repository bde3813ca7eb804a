/*
 * Emits a retry Failure for every upstream element by collecting upstream through
 * RetryFailureCollector; upstream exceptions reach the caller unchanged.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RetryFailureFlow<T>(private val upstream: Flow<T>) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(RetryFailureCollector(collector))
    }
}

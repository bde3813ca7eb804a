/*
 * Wraps a flow so that collecting it sends one RETRY Failure per upstream value, with
 * RetryFailureCollector doing the mapping.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryFailureFlow<T>(private val flow: Flow<T>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        flow.collect(RetryFailureCollector(collector))
    }
}

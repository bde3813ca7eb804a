/*
 * Maps each loading state from the wrapped flow to one retryable failure, keeping order and count.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryFailureFlow(private val flow: Flow<Loading<*>>) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) =
        flow.collect(RetryFailureCollector(collector))
}

package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a retry failure for every value of the upstream flow.
 */
class OrderProductModificationsRetryFlow(
    val flow: Flow<*>
) : Flow<Failure> {
    /**
     * Each collect re-runs the upstream, and upstream exceptions reach the caller unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Failure>) {
        flow.collect(RetryFailureCollector<Any?>(collector))
    }
}

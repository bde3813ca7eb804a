package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [OrderProductModificationsRetryFlow].
 */
class RetryFailureCollector<T>(
    val collector: FlowCollector<Failure>,
) : FlowCollector<T> {

    /**
     * The value itself is ignored, so even a null upstream item yields one RETRY failure.
     */
    override suspend fun emit(value: T) {
        // Every upstream value is mapped to a retry failure
        collector.emit(Failure(FailureType.RETRY))
    }
}

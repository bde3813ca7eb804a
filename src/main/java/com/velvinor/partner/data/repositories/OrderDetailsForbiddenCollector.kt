package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class decorates an original [FlowCollector], emitting a [Failure] of type [FailureType.FORBIDDEN] for every value.
 */
class OrderDetailsForbiddenCollector<T>(
    private val collector: FlowCollector<Failure>
) : FlowCollector<T> {
    /**
     * The value is discarded; only the count and timing of upstream emissions reach the collector.
     */
    override suspend fun emit(value: T) = collector.emit(Failure(FailureType.FORBIDDEN))
}

package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that emits a [FailureType.RETRY] [Failure] for every given value.
 */
class SubDistrictsRetryCollector<T>(
    private val collector: FlowCollector<Failure>
) : FlowCollector<T> {
    /**
     * [value] is ignored; three upstream values yield three identical RETRY failures downstream.
     */
    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.RETRY))
    }
}

package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that emits a [FailureType.FORBIDDEN] [Failure] for every given value.
 */
class SubDistrictsForbiddenCollector<T>(
    private val collector: FlowCollector<Failure>
) : FlowCollector<T> {
    /**
     * [value] is ignored, so N upstream values yield N identical FORBIDDEN failures.
     */
    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.FORBIDDEN))
    }
}

package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that emits a [FailureType.FATAL] [Failure] for every given value.
 */
class SubDistrictsFatalCollector<T>(
    private val collector: FlowCollector<Failure>
) : FlowCollector<T> {
    /**
     * [value] is ignored; every emission, null included, maps to the same FATAL failure.
     */
    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.FATAL))
    }
}

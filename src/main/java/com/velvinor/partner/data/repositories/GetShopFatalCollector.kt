package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class GetShopFatalCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<Nothing?> {
    /**
     * The value is always null, as Nothing? allows no other, so it is ignored.
     */
    override suspend fun emit(value: Nothing?) {
        // Every upstream value is mapped to a fatal failure.
        collector.emit(Failure(FailureType.FATAL))
    }
}

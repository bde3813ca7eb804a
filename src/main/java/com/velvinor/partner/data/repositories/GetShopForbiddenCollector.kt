package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class GetShopForbiddenCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<Nothing?> {
    /**
     * Nothing? admits only null, so the value carries no data and is ignored.
     */
    override suspend fun emit(value: Nothing?) {
        // Every upstream value is mapped to a forbidden failure.
        collector.emit(Failure(FailureType.FORBIDDEN))
    }
}

/*
 * Maps each received value, whatever it is, to a Failure of type FORBIDDEN, emits it to the
 * wrapped collector and then returns Unit.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllProductRequestsForbiddenCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit.also {
        collector.emit(Failure(FailureType.FORBIDDEN))
    }
}

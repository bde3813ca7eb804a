/*
 * Emits a FATAL Failure to the wrapped collector for every value it receives and discards the
 * value, the same thing the fatal collector does.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllProductRequestsMappingErrorCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit.also {
        collector.emit(Failure(FailureType.FATAL))
    }
}

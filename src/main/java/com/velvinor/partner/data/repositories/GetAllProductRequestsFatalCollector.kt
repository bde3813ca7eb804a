/*
 * Turns every value it receives into a FATAL Failure sent to the wrapped collector and ignores the
 * value, so each upstream element yields one Failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllProductRequestsFatalCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit.also {
        collector.emit(Failure(FailureType.FATAL))
    }
}

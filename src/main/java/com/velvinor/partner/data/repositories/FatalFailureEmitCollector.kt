/*
 * Discards every value it receives and instead forwards a FATAL Failure to the wrapped collector,
 * once for each upstream emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureEmitCollector(private val collector: FlowCollector<Failure>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(Failure(
                            FailureType.FATAL))
    }
}

/*
 * Collector side of FatalFailureFlow: it ignores each value it receives and emits a new FATAL
 * Failure to the wrapped collector instead.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType

import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlowCollector<T>(
    private val collector: FlowCollector<Failure>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit(Failure(FailureType.FATAL))

}

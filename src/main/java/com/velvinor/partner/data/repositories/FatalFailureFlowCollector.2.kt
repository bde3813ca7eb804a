/*
 * Replaces each upstream value with a fatal Failure; FatalFailureFlow collects its source through
 * this collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType

import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlowCollector<T>(
    private val collector: FlowCollector<Failure>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The value is dropped, so two values give two failures.
        collector.emit(Failure(FailureType.FATAL))
    }
}

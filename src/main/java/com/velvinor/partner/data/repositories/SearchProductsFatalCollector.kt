/*
 * Maps each value collected from an upstream flow to a FATAL Failure sent to the wrapped
 * collector, dropping the value.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType

import kotlinx.coroutines.flow.FlowCollector

class SearchProductsFatalCollector<T>(private val collector: FlowCollector<Failure>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.FATAL))
    }
}

/*
 * Maps each value collected from an upstream flow to a RETRY Failure for the wrapped collector,
 * discarding the value itself.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType

import kotlinx.coroutines.flow.FlowCollector

class SearchProductsRetryCollector<T>(private val collector: FlowCollector<Failure>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.RETRY))
    }
}

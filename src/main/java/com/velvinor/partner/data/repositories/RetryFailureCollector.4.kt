/*
 * Each value reaching this collector is dropped and a Failure of type RETRY is sent to the wrapped
 * collector in its place.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class RetryFailureCollector<in T>(private val collector: FlowCollector<Failure>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.RETRY))
    }
}

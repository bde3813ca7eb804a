/*
 * Each incoming value becomes a FATAL Failure on the wrapped collector; the in-variance lets an
 * instance built for a supertype collect any subtype.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureCollector2<in T>(private val collector: FlowCollector<Failure>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.FATAL))
    }
}

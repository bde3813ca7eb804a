/*
 * Wraps a flow so that collecting it sends one FATAL Failure per upstream value, through the
 * contravariant FatalFailureCollector2.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow2<T>(private val flow: Flow<T>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        flow.collect(FatalFailureCollector2(collector))
    }
}

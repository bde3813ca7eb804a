/*
 * Turns any upstream flow into Failure(FATAL) values, either by mapping each value or by
 * collecting through SearchProductsFatalCollector, which wraps the downstream collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.FlowCollector

internal fun <T> Flow<T>.toSearchProductsFatal(): Flow<Failure> {
    return map { Failure(FailureType.FATAL) }
}

class SearchProductsFatalFlow(private val flow: Flow<Any>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        flow.collect(SearchProductsFatalCollector(collector))
    }

}

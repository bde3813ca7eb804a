/*
 * Wraps a flow so that collecting it yields one fatal Failure per source value, and nothing for an
 * empty source.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow<T>(private val source: Flow<T>): Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        // The source runs only when this flow is collected, and its completion or exception ends
        // this collect too.
        return source.collect(FatalFailureCollector(collector))
    }
}

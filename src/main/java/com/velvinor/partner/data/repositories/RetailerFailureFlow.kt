/*
 * Turns any source flow into a flow of FORBIDDEN Failures; each collection re-collects the source,
 * and an empty source emits nothing.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetailerFailureFlow<T>(
    private val source: Flow<T>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        source.collect(collector = RetailerFailureCollector(collector))
    }
}

/*
 * Turns a flow into a flow of Success values; each collection re-collects the source, and errors
 * from the source pass through unwrapped.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetailerSuccessFlow<T>(
    private val source: Flow<T>
) : Flow<Success<T>> {

    override suspend fun collect(collector: FlowCollector<Success<T>>) {
        source.collect(collector = RetailerSuccessCollector(collector))
    }
}

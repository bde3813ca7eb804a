package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that passes every value of [flow] through [SubDistrictsSuccessCollector].
 */
class SubDistrictsSuccessFlow<T>(
    private val flow: Flow<T>
) : Flow<Success<T>> {
    /**
     * Each call collects [flow] anew, with a new wrapping collector per collection.
     */
    override suspend fun collect(collector: FlowCollector<Success<T>>) {
        flow.collect(SubDistrictsSuccessCollector(collector))
    }
}

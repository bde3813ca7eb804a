package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps every value of the upstream flow in a success state.
class SuccessFlow<T>(
    private val source: Flow<T>
) : Flow<Success<T>> {

    override suspend fun collect(
        collector: FlowCollector<Success<T>>
    ) {
        // Emissions keep upstream order and count; each upstream emit waits while downstream
        // handles it.
        source.collect(
            collector = SuccessFlowCollector(
                collector = collector
            )
        )
    }
}

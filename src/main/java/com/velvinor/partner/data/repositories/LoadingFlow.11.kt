package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Loading

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits a loading state without data for every value of the upstream flow.
class LoadingFlow<T>(
    private val source: Flow<T>
) : Flow<Loading<T>> {

    override suspend fun collect(
        collector: FlowCollector<Loading<T>>
    ) {
        // Three values give three empty Loading states.
        source.collect(
            collector = LoadingFlowCollector(
                collector = collector
            )
        )
    }
}

package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Loading

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits a loading state without data for every value of the upstream flow.
class LoadingFlow<T>(
    private val flow: Flow<*>
) : Flow<Loading<T>> {

    override suspend fun collect(
        collector: FlowCollector<Loading<T>>
    ) {
        // Upstream values need not match T; three values give three empty Loading states.
        flow.collect(
            collector = LoadingFlowCollector(
                collector = collector
            )
        )
    }
}

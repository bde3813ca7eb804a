/*
 * Turns any source flow into a Failure flow by collecting the source through a
 * RecommendedProductsFatalCollector that wraps the downstream collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedProductsFatalFlow<T>(
    private val source: Flow<T>,
) : Flow<Failure> {
    /**
     * Nothing runs until this is called, and each call collects the source again.
     */
    override suspend fun collect(collector: FlowCollector<Failure>) {
        source.collect(
            RecommendedProductsFatalCollector(
                collector
            )
        )
    }
}

/*
 * Maps any source flow to a flow of Failure by collecting it through
 * RecommendedProductsRetryCollector, so each source emission yields one RETRY Failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedProductsRetryFlow<T>(
    private val source: Flow<T>,
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        source.collect(
            RecommendedProductsRetryCollector(
                collector
            )
        )
    }
}

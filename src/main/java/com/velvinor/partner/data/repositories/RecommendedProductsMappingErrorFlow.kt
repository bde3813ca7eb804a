/*
 * Maps any source flow to a flow of Failure by collecting it through
 * RecommendedProductsMappingErrorCollector, so each source emission yields one FATAL Failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedProductsMappingErrorFlow<T>(
    private val source: Flow<T>,
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        source.collect(
            RecommendedProductsMappingErrorCollector(
                collector
            )
        )
    }
}

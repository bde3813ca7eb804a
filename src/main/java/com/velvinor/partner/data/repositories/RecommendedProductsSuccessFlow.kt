/*
 * Presents a flow of recommended product lists as Success results. Collecting it collects the
 * source, and each list passes through RecommendedProductsSuccessCollector so that it arrives
 * wrapped in Success.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.RecommendedProductsEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedProductsSuccessFlow(
    private val source: Flow<List<RecommendedProductsEntity>>
) : Flow<Success<List<RecommendedProductsEntity>>> {

    /**
     * Adds no deduplication or error handling, so exceptions from the source reach the caller of
     * collect.
     */
    override suspend fun collect(collector: FlowCollector<Success<List<RecommendedProductsEntity>>>) {
        source.collect(RecommendedProductsSuccessCollector(collector))
    }
}

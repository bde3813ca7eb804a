/*
 * Flow that presents the stored products of a category as Success values.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductOfCategoryEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsOfCategorySuccessFlow(
    private val upstream: Flow<List<ProductOfCategoryEntity>>
) : Flow<Success<List<ProductOfCategoryEntity>>> {

    /**
     * Each collection collects upstream afresh, so every emitted list reaches the collector
     * wrapped exactly once.
     */
    override suspend fun collect(collector: FlowCollector<Success<List<ProductOfCategoryEntity>>>) {
        upstream.collect(ProductsOfCategorySuccessCollector(collector))
    }
}

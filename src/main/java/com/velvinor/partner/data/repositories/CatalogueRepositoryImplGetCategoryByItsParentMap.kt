/*
 * Turns a flow of category lists into a flow of one category by collecting the upstream with a
 * collector that picks the entry whose id matches categoryId.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.ProductCategory
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CatalogueRepositoryImplGetCategoryByItsParentMap(private val upstream: Flow<Resource<List<ProductCategory>>>,
    private val categoryId: Int
) : Flow<Resource<ProductCategory>> {
    /**
     * Nothing is read until collect runs, and each call collects the upstream again with a new
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<Resource<ProductCategory>>) {
        upstream.collect(
          CatalogueRepositoryImplGetCategoryByItsParentMapCollector<Resource<List<ProductCategory>>>(
            collector,
            categoryId
          )
        )
    }
}

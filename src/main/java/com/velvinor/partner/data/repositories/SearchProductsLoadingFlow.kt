/*
 * Adapts any flow into a flow of Loading states, where each source value becomes one Loading
 * through SearchProductsLoadingCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductSearchEntity
import com.velvinor.partner.domain.Loading

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchProductsLoadingFlow(private val flow: Flow<Any>) : Flow<Loading<List<ProductSearchEntity>>> {
    override suspend fun collect(collector: FlowCollector<Loading<List<ProductSearchEntity>>>) {
        // Collection goes straight to the source flow, so its completion and errors reach the
        // caller unchanged.
        flow.collect(SearchProductsLoadingCollector(collector))
    }

}

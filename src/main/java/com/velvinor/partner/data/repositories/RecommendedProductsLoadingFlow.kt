/*
 * Maps any source flow to a flow of Loading for recommended products: collecting it runs the
 * source through RecommendedProductsLoadingCollector, so every source emission becomes exactly one
 * Loading.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.RecommendedProductsEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedProductsLoadingFlow<T>(
    private val source: Flow<T>,
) : Flow<Loading<List<RecommendedProductsEntity>>> {
    override suspend fun collect(collector: FlowCollector<Loading<List<RecommendedProductsEntity>>>) {
        source.collect(
            RecommendedProductsLoadingCollector(
                collector
            )
        )
    }
}

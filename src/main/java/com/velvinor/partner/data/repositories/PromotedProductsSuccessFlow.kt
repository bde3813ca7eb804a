/*
 * Exposes a stream of promoted category product lists as a stream of Success results, handing the
 * wrapping to PromotedProductsSuccessCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PromotedCategoryProductEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PromotedProductsSuccessFlow(
    private val sourceFlow: Flow<List<PromotedCategoryProductEntity>>
) : Flow<Success<List<PromotedCategoryProductEntity>>> {

    override suspend fun collect(collector: FlowCollector<Success<List<PromotedCategoryProductEntity>>>) {
        // The source is collected anew on every collect call, and its order is kept.
        sourceFlow.collect(
            PromotedProductsSuccessCollector(
                collector
            )
        )
    }
}

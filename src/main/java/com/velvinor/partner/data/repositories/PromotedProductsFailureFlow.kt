/*
 * Exposes a database stream of promoted category products as a stream of failures, with each
 * emitted list becoming one FORBIDDEN Failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PromotedCategoryProductEntity
import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PromotedProductsFailureFlow(
    private val sourceFlow: Flow<List<PromotedCategoryProductEntity>>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        // Each collect starts a fresh collection of the source.
        sourceFlow.collect(PromotedProductsFailureCollector(collector))
    }
}

/*
 * Turns a nullable product-details flow into a Loading flow by collecting the upstream through a
 * CancelledLoadingCollector that wraps the caller's collector, so the upstream only runs when this
 * flow is collected.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductDetailsEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CancelledLoadingFlow(
    private val upstream: Flow<ProductDetailsEntity?>
) : Flow<Loading<ProductDetailsEntity>> {
    override suspend fun collect(collector: FlowCollector<Loading<ProductDetailsEntity>>) {
        upstream.collect(CancelledLoadingCollector(collector))
    }
}

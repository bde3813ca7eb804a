/*
 * Turns a nullable product-details flow into a Failure flow by collecting the upstream through a
 * MappingFailureCollector, which gives one Failure per upstream emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductDetailsEntity
import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappingFailureFlow(
    private val upstream: Flow<ProductDetailsEntity?>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(MappingFailureCollector(collector))
    }
}

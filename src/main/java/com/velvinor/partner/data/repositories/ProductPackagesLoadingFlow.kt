/*
 * Turns a source flow of any element type into a flow of Loading states for product package lists,
 * one per source element.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductPackageEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductPackagesLoadingFlow(
    private val source: Flow<*>
) : Flow<Loading<List<ProductPackageEntity>>> {
    override suspend fun collect(collector: FlowCollector<Loading<List<ProductPackageEntity>>>) {
        // Nothing is emitted until collect is called, and each call collects source again from the
        // start.
        source.collect(ProductPackagesLoadingCollector(collector))
    }
}

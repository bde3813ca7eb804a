/*
 * Turns a flow of product package entity lists into a flow of Success values, one per list,
 * through ProductPackagesSuccessCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductPackageEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductPackagesSuccessFlow(
    private val source: Flow<List<ProductPackageEntity>>
) : Flow<Success<List<ProductPackageEntity>>> {
    override suspend fun collect(collector: FlowCollector<Success<List<ProductPackageEntity>>>) {
        source.collect(ProductPackagesSuccessCollector(collector))
    }
}

/*
 * Wraps each incoming list of product package entities in a Success and passes it on in arrival
 * order; an empty list still yields a Success.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductPackageEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class ProductPackagesSuccessCollector(
    private val collector: FlowCollector<Success<List<ProductPackageEntity>>>
) : FlowCollector<List<ProductPackageEntity>> {
    override suspend fun emit(value: List<ProductPackageEntity>) {
        collector.emit(Success(value))
    }
}

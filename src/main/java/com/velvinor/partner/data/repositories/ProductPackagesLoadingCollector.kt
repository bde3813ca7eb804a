/*
 * Replaces each value from upstream with a Loading built with no arguments, so no upstream data
 * reaches the product package list collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductPackageEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class ProductPackagesLoadingCollector(
    private val collector: FlowCollector<Loading<List<ProductPackageEntity>>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(Loading())
    }
}

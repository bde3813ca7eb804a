/*
 * For every value the upstream sends, null or not, sends a new no-argument Loading downstream and
 * ignores the value itself.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductDetailsEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

internal class CancelledLoadingCollector(
    private val downstream: FlowCollector<Loading<ProductDetailsEntity>>
) : FlowCollector<ProductDetailsEntity?> {
    override suspend fun emit(value: ProductDetailsEntity?) {
        downstream.emit(Loading())
    }
}

/*
 * Accepts any value, null included, and sends downstream a Loading built with no arguments, one
 * per emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductRecentlyBoughtEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class RecentlyBoughtLoadingCollector<T>(private val collector: FlowCollector<Loading<List<ProductRecentlyBoughtEntity>>>) : FlowCollector<T?> {
    /**
     * The incoming value is never read.
     */
    override suspend fun emit(value: T?) {
        collector.emit(Loading())
    }
}

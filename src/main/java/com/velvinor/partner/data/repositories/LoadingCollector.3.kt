/*
 * Each incoming value is dropped and a no-argument Loading, typed for promoted category product
 * lists, goes to the wrapped collector instead.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PromotedCategoryProductEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector<in T>(private val collector: FlowCollector<Loading<List<PromotedCategoryProductEntity>>>)
    : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Loading())
    }
}

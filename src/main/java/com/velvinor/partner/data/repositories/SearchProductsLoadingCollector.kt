/*
 * Replaces each upstream value with a Loading() for the wrapped collector, so only the number and
 * timing of emissions pass downstream.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductSearchEntity
import com.velvinor.partner.domain.Loading

import kotlinx.coroutines.flow.FlowCollector

class SearchProductsLoadingCollector<T>(private val collector: FlowCollector<Loading<List<ProductSearchEntity>>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Loading())
    }
}

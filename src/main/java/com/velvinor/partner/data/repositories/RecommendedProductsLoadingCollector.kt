/*
 * Discards each incoming value and emits a new Loading in its place.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.RecommendedProductsEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedProductsLoadingCollector<T>(
    private val collector: FlowCollector<Loading<List<RecommendedProductsEntity>>>,
) : FlowCollector<T> {
    /**
     * The value itself is never read, so three upstream values give three separate Loading
     * emissions downstream.
     */
    override suspend fun emit(value: T) {
        collector.emit(Loading())
    }
}

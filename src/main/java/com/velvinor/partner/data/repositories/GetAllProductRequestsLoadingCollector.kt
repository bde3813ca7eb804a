/*
 * Replaces every received value with a new Loading built with no arguments and forwards it, so
 * upstream content never reaches the downstream collector of product request lists.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductRequestEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllProductRequestsLoadingCollector(
    private val collector: FlowCollector<Loading<List<ProductRequestEntity>>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit.also {
        collector.emit(Loading())
    }
}

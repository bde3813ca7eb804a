/*
 * Replaces each received value with one Loading built with no arguments and emitted downstream, so
 * the value's content is dropped.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.NearByRetailerProductsEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class NearByRetailerLoadingCollector<T>(
    private val downstream: FlowCollector<Loading<List<NearByRetailerProductsEntity>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Loading())
    }
}

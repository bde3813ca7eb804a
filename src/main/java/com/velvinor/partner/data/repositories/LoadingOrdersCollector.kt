/*
 * Replaces each collected value with a Loading built without arguments, emitted downstream. The
 * value itself is discarded.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.OrderDetailsWithPackagesData
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class LoadingOrdersCollector<T>(private val downstream : FlowCollector<Loading<List<OrderDetailsWithPackagesData>>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Loading())
    }
}

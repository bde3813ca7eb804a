/*
 * Adapts a downstream collector of Success values into a collector of raw lists, wrapping each
 * list it receives in Success before forwarding it.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductRequestEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class AllProductRequestsSuccessCollector<T : List<ProductRequestEntity>>(
    private val downstream: FlowCollector<Success<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = downstream.emit(Success(value))
}

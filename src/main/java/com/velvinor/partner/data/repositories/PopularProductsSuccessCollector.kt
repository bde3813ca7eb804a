/*
 * Adapts a Success collector to take raw values, so a plain flow can feed it with no change beyond
 * the wrapping.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

// Wraps every upstream value in a Success.
class PopularProductsSuccessCollector<T>(
    private val downstream: FlowCollector<Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Success(value))
    }
}

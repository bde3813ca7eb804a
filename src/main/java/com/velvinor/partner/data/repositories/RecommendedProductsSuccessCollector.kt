/*
 * Wraps each received value in Success and passes it to the downstream collector, one emission for
 * each value.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedProductsSuccessCollector<T>(
    private val downstream: FlowCollector<Success<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(Success(value))
    }
}

/*
 * Wraps each upstream value in Success and passes it downstream, keeping the order and count of
 * values.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsOfCategorySuccessCollector<T>(
    private val downstream: FlowCollector<Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Success(value))
    }
}

/*
 * Wraps each value it receives in Success and forwards it to the downstream collector, one
 * emission per value.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

internal class PromotedProductsSuccessCollector<T>(
    private val downstream: FlowCollector<Success<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val movedValue = Success(value)
        downstream.emit(movedValue)
    }
}

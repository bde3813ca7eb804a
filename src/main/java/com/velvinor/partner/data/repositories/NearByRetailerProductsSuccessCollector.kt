/*
 * Wraps each value it receives in Success and forwards it downstream, keeping the value's original
 * type.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success

import kotlinx.coroutines.flow.FlowCollector

internal class NearByRetailerProductsSuccessCollector<T>(
    private val collector: FlowCollector<Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Success(value))
    }
}

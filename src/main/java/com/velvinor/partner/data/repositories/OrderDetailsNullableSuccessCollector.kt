/*
 * Wraps each upstream value in a Success and passes it on, including null when T is nullable.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailsNullableSuccessCollector<T>(private val collector: FlowCollector<Success<T>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Success(value))
    }
}

/*
 * Wraps each value it receives in a Success and passes it on, in the same order.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class BankDetailsSuccessCollector<T>(private val downstream: FlowCollector<Success<T>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Success(value))
    }
}

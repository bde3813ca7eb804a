/*
 * Wraps each received value in Success and forwards it downstream, keeping both the value and its
 * type T.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class SuccessCollector<T>(
    private val downstream: FlowCollector<Success<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(Success(value))
    }
}

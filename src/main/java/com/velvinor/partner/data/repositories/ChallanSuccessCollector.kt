/*
 * Wraps each value it receives in Success and passes it straight on to the downstream collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success

import kotlinx.coroutines.flow.FlowCollector

internal class ChallanSuccessCollector<T>(
    private val downstream: FlowCollector<Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Success(value))
    }
}

package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwarding flow collector that wraps each value in [Success]
 * and emits it to its downstream
 */
class PaymentsSuccessCollector<T>(
        private val downstream: FlowCollector<Success<T>>
) : FlowCollector<T> {
    /**
     * Each upstream value becomes exactly one Success, emitted in order, with no buffering.
     */
    override suspend fun emit(value: T) = downstream.emit(Success(value))
}

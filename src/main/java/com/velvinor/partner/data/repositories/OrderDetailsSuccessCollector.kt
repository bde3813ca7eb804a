package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class decorates an original [FlowCollector], emitting every value to it wrapped in a [Success] object.
 */
class OrderDetailsSuccessCollector<T>(
    private val collector: FlowCollector<Success<T>>
) : FlowCollector<T> {
    /**
     * Values pass through unchanged and in order; each one becomes exactly one Success.
     */
    override suspend fun emit(value: T) = collector.emit(Success(value))
}

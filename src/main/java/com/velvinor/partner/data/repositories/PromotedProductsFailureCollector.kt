/*
 * Turns every value it receives into a FORBIDDEN failure and passes that failure to the wrapped
 * collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class PromotedProductsFailureCollector<T>(
    private val downstream: FlowCollector<Failure>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The incoming value is dropped, not carried.
        val movedValue = Failure(FailureType.FORBIDDEN)
        downstream.emit(movedValue)
    }
}

/*
 * Replaces each upstream value with a FORBIDDEN Failure for the wrapped collector and discards the
 * value itself, one failure per emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedProductsForbiddenCollector<T>(
    private val downstream: FlowCollector<Failure>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(Failure(FailureType.FORBIDDEN))
    }
}

/*
 * Lets a Failure collector consume a flow of any type; each value is ignored and only triggers the
 * emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

// Emits a FORBIDDEN failure for every upstream value.
class PopularProductsForbiddenCollector<T>(
    private val downstream: FlowCollector<Failure>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Failure(FailureType.FORBIDDEN))
    }
}

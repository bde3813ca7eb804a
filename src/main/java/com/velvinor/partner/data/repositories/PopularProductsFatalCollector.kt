/*
 * Lets a Failure collector consume a flow of any type, using each upstream value only as a
 * trigger.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

// Emits a FATAL failure for every upstream value.
class PopularProductsFatalCollector<T>(
    private val downstream: FlowCollector<Failure>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Failure(FailureType.FATAL))
    }
}

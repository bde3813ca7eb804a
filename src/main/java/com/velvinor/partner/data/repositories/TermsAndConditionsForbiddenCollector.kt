/*
 * Maps every upstream value, whatever it holds, to a FORBIDDEN Failure, so downstream gets one
 * failure per upstream emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType

import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionsForbiddenCollector<T>(
    private val collector: FlowCollector<Failure>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Failure(FailureType.FORBIDDEN))
    }
}

package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * An empty upstream yields no failure at all; emissions map one-to-one.
 */
class PrivacyPolicyForbiddenCollector<T>(
    private val downstream: FlowCollector<Failure>
) : FlowCollector<T> {

    // The upstream value is ignored; every emission becomes a FORBIDDEN failure.
    override suspend fun emit(value: T) {
        downstream.emit(Failure(FailureType.FORBIDDEN))
    }
}

package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emissions map one-to-one, so an upstream emitting twice reports FATAL twice.
 */
class PrivacyPolicyFatalCollector<T>(
    private val downstream: FlowCollector<Failure>
) : FlowCollector<T> {

    // The upstream value is ignored; every emission becomes a FATAL failure.
    override suspend fun emit(value: T) {
        downstream.emit(Failure(FailureType.FATAL))
    }
}

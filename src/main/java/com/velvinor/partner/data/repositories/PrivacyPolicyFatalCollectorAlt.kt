package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Behaves like PrivacyPolicyFatalCollector: one FATAL failure per upstream value, none for empty
 * upstream.
 */
class PrivacyPolicyFatalCollectorAlt<T>(
    private val downstream: FlowCollector<Failure>
) : FlowCollector<T> {

    // The upstream value is ignored; every emission becomes a FATAL failure.
    override suspend fun emit(value: T) {
        downstream.emit(Failure(FailureType.FATAL))
    }
}

package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emissions map one-to-one, so repeated upstream values produce repeated RETRY failures.
 */
class PrivacyPolicyRetryCollector<T>(
    private val downstream: FlowCollector<Failure>
) : FlowCollector<T> {

    // The upstream value is ignored; every emission becomes a RETRY failure.
    override suspend fun emit(value: T) {
        downstream.emit(Failure(FailureType.RETRY))
    }
}

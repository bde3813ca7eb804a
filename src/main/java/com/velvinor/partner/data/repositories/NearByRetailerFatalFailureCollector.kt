/*
 * Replaces each received value with one FATAL Failure emitted downstream, ignoring the value's
 * content entirely.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class NearByRetailerFatalFailureCollector<T>(
    private val downstream: FlowCollector<Failure>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Failure(FailureType.FATAL))
    }
}

/*
 * Turns each received value, ignoring its content, into one RETRY failure for the downstream
 * collector, keeping the number of emissions.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class BankDetailsRetryCollector(private val downstream: FlowCollector<Failure>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(Failure(FailureType.RETRY))
    }
}

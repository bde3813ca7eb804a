/*
 * Converts each received value into a failure marked RETRY and discards the value.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionsRetryCollector(private val collector: FlowCollector<Failure>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null values also emit a retry failure.
        collector.emit(Failure(FailureType.RETRY))
    }
}

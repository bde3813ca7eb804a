/*
 * Converts each received value into a fatal failure, and the value's content never reaches
 * downstream.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionsMappingErrorCollector(private val collector: FlowCollector<Failure>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The failure type is FATAL, not RETRY.
        collector.emit(Failure(FailureType.FATAL))
    }
}

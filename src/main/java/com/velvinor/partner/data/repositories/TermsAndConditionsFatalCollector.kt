/*
 * Replaces each value it receives with a fatal failure, so downstream sees only the failure type.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionsFatalCollector(private val collector: FlowCollector<Failure>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The received value, null included, is discarded.
        collector.emit(Failure(FailureType.FATAL))
    }
}

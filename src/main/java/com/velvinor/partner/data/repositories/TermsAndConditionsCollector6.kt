/*
 * Maps each upstream value, whatever it is, to one fatal failure for the downstream collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionsCollector6(private val collector: FlowCollector<Failure>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null values also produce a failure.
        collector.emit(Failure(FailureType.FATAL))
    }
}

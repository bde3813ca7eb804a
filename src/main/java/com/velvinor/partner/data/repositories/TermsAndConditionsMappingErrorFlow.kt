/*
 * Wraps an upstream flow so each emission becomes a fatal failure through
 * TermsAndConditionsMappingErrorCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionsMappingErrorFlow(private val flow: Flow<Any?>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        // Upstream exceptions propagate unchanged to the caller of collect.
        flow.collect(TermsAndConditionsMappingErrorCollector(collector))
    }
}

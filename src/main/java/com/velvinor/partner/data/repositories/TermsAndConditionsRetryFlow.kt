/*
 * Wraps an upstream flow so each emission becomes one RETRY failure through
 * TermsAndConditionsRetryCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionsRetryFlow(private val flow: Flow<Any?>) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        // An empty upstream completes with no failure emitted.
        flow.collect(TermsAndConditionsRetryCollector(collector))
    }
}

/*
 * Wraps any flow so that collecting it yields one FATAL Failure per upstream emission, through
 * BusinessPolicyFatalCollector; an empty upstream yields nothing.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BusinessPolicyFatalFlow(private val flow: Flow<*>) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        flow.collect(BusinessPolicyFatalCollector(collector))
    }
}

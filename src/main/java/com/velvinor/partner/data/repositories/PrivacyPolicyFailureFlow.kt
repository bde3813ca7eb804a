package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrivacyPolicyFailureFlow(
    private val upstream: Flow<*>
) : Flow<Failure> {

    /**
     * Every upstream entity is passed to PrivacyPolicyFatalCollectorAlt, so output follows the
     * stored document's emissions.
     */
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(PrivacyPolicyFatalCollectorAlt(collector))
    }
}

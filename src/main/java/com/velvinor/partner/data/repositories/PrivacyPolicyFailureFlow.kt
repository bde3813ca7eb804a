package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.domain.Failure

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrivacyPolicyFailureFlow(
    private val upstream: Flow<LegalInformationEntity>
) : Flow<Failure> {

    /**
     * Every upstream entity is passed to PrivacyPolicyFailureCollector, so output follows the
     * stored document's emissions.
     */
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(PrivacyPolicyFailureCollector(collector))
    }
}

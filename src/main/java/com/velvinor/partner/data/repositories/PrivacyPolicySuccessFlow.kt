/*
 * Wraps each LegalInformationEntity from the source in Success, keeping source order, via
 * PrivacyPolicySuccessCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrivacyPolicySuccessFlow(
    private val source: Flow<LegalInformationEntity>
) : Flow<Success<LegalInformationEntity>> {

    override suspend fun collect(collector: FlowCollector<Success<LegalInformationEntity>>) {
        // The source's emit waits until each Success has been emitted downstream.
        source.collect(PrivacyPolicySuccessCollector(collector))
    }
}

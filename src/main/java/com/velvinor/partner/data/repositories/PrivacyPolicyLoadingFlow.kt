/*
 * Re-exposes any source flow as data-less Loading states for LegalInformationEntity, one per
 * upstream element, through PrivacyPolicyLoadingCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrivacyPolicyLoadingFlow(
    private val source: Flow<*>
) : Flow<Loading<LegalInformationEntity>> {

    override suspend fun collect(collector: FlowCollector<Loading<LegalInformationEntity>>) {
        // Each collect call starts a new collection of the source.
        source.collect(PrivacyPolicyLoadingCollector(collector))
    }
}

/*
 * Adapts any flow into a flow of Loading states for legal-information entities by collecting it
 * through TermsAndConditionsLoadingCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionsLoadingFlow(private val flow: Flow<Any?>) : Flow<Loading<LegalInformationEntity>> {
    override suspend fun collect(collector: FlowCollector<Loading<LegalInformationEntity>>) {
        // Three upstream values give three Loading emissions, and an empty upstream gives none.
        flow.collect(TermsAndConditionsLoadingCollector(collector))
    }
}

/*
 * Exposes a flow of nullable legal-information entities as a flow of Success results, passing each
 * value to TermsAndConditionsFetchedSuccessCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionsFetchedSuccessFlow(private val flow: Flow<LegalInformationEntity?>) : Flow<Success<LegalInformationEntity?>> {
    override suspend fun collect(collector: FlowCollector<Success<LegalInformationEntity?>>) {
        // Order and count follow the upstream, and upstream exceptions are not caught here.
        flow.collect(TermsAndConditionsFetchedSuccessCollector(collector))
    }
}

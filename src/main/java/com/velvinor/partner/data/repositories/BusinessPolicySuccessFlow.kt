/*
 * Turns a flow of nullable LegalInformationEntity values into a flow of Success wrappers by
 * collecting the source through BusinessPolicySuccessCollector; every collect call collects the
 * source afresh.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BusinessPolicySuccessFlow(
    private val flow: Flow<LegalInformationEntity?>
) : Flow<Success<LegalInformationEntity?>> {

    override suspend fun collect(collector: FlowCollector<Success<LegalInformationEntity?>>) {
        flow.collect(BusinessPolicySuccessCollector(collector))
    }
}

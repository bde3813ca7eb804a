/*
 * Wraps each fetched legal-information entity in a Success and forwards it; a null entity becomes
 * Success(null).
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionsFetchedSuccessCollector(private val collector: FlowCollector<Success<LegalInformationEntity?>>) : FlowCollector<LegalInformationEntity?> {
    override suspend fun emit(value: LegalInformationEntity?) {
        // One upstream value yields exactly one Success emission.
        collector.emit(Success(value))
    }
}

/*
 * Wraps each LegalInformationEntity value, null included, in a Success and passes it to the
 * downstream collector, one for one and in the same order.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class BusinessPolicySuccessCollector(
    private val collector: FlowCollector<Success<LegalInformationEntity?>>
) : FlowCollector<LegalInformationEntity?> {

    override suspend fun emit(value: LegalInformationEntity?) = collector.emit(Success(value))
}

/*
 * Passes each stored document through as a Success, null included. Collectors get exactly one
 * success per source emission, carrying the document unchanged.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessFlow(private val source: Flow<LegalInformationEntity?>) :
    Flow<Success<LegalInformationEntity?>> {

    override suspend fun collect(collector: FlowCollector<Success<LegalInformationEntity?>>) {
        source.collect {
            collector.emit(value = Success(it))
        }
    }
}

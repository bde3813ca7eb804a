/*
 * Replaces each emission of the stored-document flow with a Loading value built without the
 * document. Collectors keep seeing loading for as long as the source emits, one per emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow(private val source: Flow<LegalInformationEntity?>) : Flow<Loading<LegalInformationEntity?>> {

    override suspend fun collect(collector: FlowCollector<Loading<LegalInformationEntity?>>) {
        source.collect {
            collector.emit(
                value = Loading()
            )
        }
    }
}

/*
 * Turns every emission of the stored-document flow, null included, into a FATAL failure that
 * carries no data. Nothing is sent until the source emits, and one failure is sent per source
 * emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FatalFailureFlow(private val source: Flow<LegalInformationEntity?>) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        source.collect {
            collector.emit(
                value = Failure(
                    FailureType.FATAL,
                )
            )
        }
    }
}

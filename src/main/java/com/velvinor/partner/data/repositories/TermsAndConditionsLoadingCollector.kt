/*
 * Turns every upstream emission into a fresh, empty Loading state typed for legal-information
 * entities, ignoring the value.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionsLoadingCollector(private val collector: FlowCollector<Loading<LegalInformationEntity>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A new Loading instance is created for each emission.
        collector.emit(Loading())
    }
}

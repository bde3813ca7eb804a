package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.FlowCollector

/**
 * The emitted Loading is typed to LegalInformationEntity regardless of T, so any source fits.
 */
class PrivacyPolicyLoadingCollector<T>(
    private val downstream: FlowCollector<Loading<LegalInformationEntity>>
) : FlowCollector<T> {

    // The upstream value is ignored; every emission becomes a Loading state without data.
    override suspend fun emit(value: T) {
        downstream.emit(Loading())
    }
}

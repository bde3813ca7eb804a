/*
 * Wraps each legal document entity from the upstream flow in Success via
 * TermsAndConditionsSuccessCollector; since collect calls upstream.collect each time, every
 * downstream collector starts its own upstream collection.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.LegalInformationEntity
import com.velvinor.partner.domain.Success

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TermsAndConditionsSuccessFlow(
    private val upstream: Flow<LegalInformationEntity?>
) : Flow<Success<LegalInformationEntity?>> {

    override suspend fun collect(collector: FlowCollector<Success<LegalInformationEntity?>>) {
        upstream.collect(TermsAndConditionsSuccessCollector(collector))
    }
}

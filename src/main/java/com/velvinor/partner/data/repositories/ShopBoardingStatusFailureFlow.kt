package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShopBoardingStatusFailureFlow(
    private val source: Flow<ShopBoardingStatusEntity?>
) : Flow<Failure> {
    /**
     * Each stored entity passes through BoardingStatusFatalAltCollector, so collectors only ever receive
     * Failure values.
     */
    override suspend fun collect(collector: FlowCollector<Failure>) {
        BoardingStatusFatalAltCollector(collector).let {
            source.collect(it)
        }
    }
}

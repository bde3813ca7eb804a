/*
 * Lifts a non-null boarding-status flow into a Success flow: collecting it collects upstream
 * through BoardingStatusSuccessCollector, emitting Success(value) per entity in upstream order;
 * nulls cannot enter.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.domain.Success

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoardingStatusSuccessFlow(
    private val upstream: Flow<ShopBoardingStatusEntity>
) : Flow<Success<ShopBoardingStatusEntity>> {
    override suspend fun collect(collector: FlowCollector<Success<ShopBoardingStatusEntity>>) {
        upstream.collect(BoardingStatusSuccessCollector(collector))
    }
}

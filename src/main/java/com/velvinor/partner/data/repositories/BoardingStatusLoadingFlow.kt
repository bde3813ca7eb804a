/*
 * Exposes a nullable boarding-status flow as a Loading flow; collecting it runs upstream through
 * BoardingStatusLoadingCollector, so each emission becomes one Loading, and upstream completion or
 * exceptions end collection.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.domain.Loading

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoardingStatusLoadingFlow(
    private val upstream: Flow<ShopBoardingStatusEntity?>
) : Flow<Loading<ShopBoardingStatusEntity>> {
    override suspend fun collect(collector: FlowCollector<Loading<ShopBoardingStatusEntity>>) {
        upstream.collect(BoardingStatusLoadingCollector(collector))
    }
}

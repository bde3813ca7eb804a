/*
 * Failure flow over a nullable boarding-status upstream: each collect call collects upstream again
 * via BoardingStatusForbiddenCollector, emitting FORBIDDEN once per upstream value, in order.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.domain.Failure

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoardingStatusForbiddenFlow(
    private val upstream: Flow<ShopBoardingStatusEntity?>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(BoardingStatusForbiddenCollector(collector))
    }
}

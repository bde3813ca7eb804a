/*
 * Maps a nullable boarding-status flow to a Failure flow: collecting it collects upstream through
 * BoardingStatusFatalCollector, so every upstream emission yields one FATAL Failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.domain.Failure

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoardingStatusFatalFlow(
    private val upstream: Flow<ShopBoardingStatusEntity?>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(BoardingStatusFatalCollector(collector))
    }
}

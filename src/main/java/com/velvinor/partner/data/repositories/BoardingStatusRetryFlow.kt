/*
 * Failure flow built on a nullable boarding-status upstream: collecting it collects upstream with
 * BoardingStatusRetryCollector, turning each upstream emission into one RETRY Failure, in order.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.domain.Failure

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoardingStatusRetryFlow(
    private val upstream: Flow<ShopBoardingStatusEntity?>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(BoardingStatusRetryCollector(collector))
    }
}

/*
 * Emits one RETRY Failure downstream per received boarding-status value, ignoring the value, null
 * included; BoardingStatusRetryFlow uses it as its upstream sink.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType

import kotlinx.coroutines.flow.FlowCollector

class BoardingStatusRetryCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<ShopBoardingStatusEntity?> {
    override suspend fun emit(value: ShopBoardingStatusEntity?) {
        collector.emit(Failure(FailureType.RETRY))
    }
}

/*
 * Forwards one FORBIDDEN Failure to the wrapped collector for each boarding-status value it gets,
 * null included; BoardingStatusForbiddenFlow hands it to upstream as the sink.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType

import kotlinx.coroutines.flow.FlowCollector

class BoardingStatusForbiddenCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<ShopBoardingStatusEntity?> {
    override suspend fun emit(value: ShopBoardingStatusEntity?) {
        collector.emit(Failure(FailureType.FORBIDDEN))
    }
}

/*
 * Receives boarding-status values from BoardingStatusFatalFlow and forwards one FATAL Failure per
 * value; nulls count too, and the entity itself is never read.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType

import kotlinx.coroutines.flow.FlowCollector

class BoardingStatusFatalCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<ShopBoardingStatusEntity?> {
    override suspend fun emit(value: ShopBoardingStatusEntity?) {
        collector.emit(Failure(FailureType.FATAL))
    }
}

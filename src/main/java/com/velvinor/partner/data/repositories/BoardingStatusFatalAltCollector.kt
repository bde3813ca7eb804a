/*
 * Turns each incoming boarding-status value, null or not, into one FATAL Failure for the wrapped
 * collector; the value's content never affects the output.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType

import kotlinx.coroutines.flow.FlowCollector

class BoardingStatusFatalAltCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<ShopBoardingStatusEntity?> {
    override suspend fun emit(value: ShopBoardingStatusEntity?) {
        collector.emit(Failure(FailureType.FATAL))
    }
}

/*
 * Wraps each non-null boarding-status entity in Success and passes it on; unlike the other
 * collectors here, the value itself reaches the downstream collector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.domain.Success

import kotlinx.coroutines.flow.FlowCollector

class BoardingStatusSuccessCollector(
    private val collector: FlowCollector<Success<ShopBoardingStatusEntity>>
) : FlowCollector<ShopBoardingStatusEntity> {
    override suspend fun emit(value: ShopBoardingStatusEntity) {
        collector.emit(Success(value))
    }
}

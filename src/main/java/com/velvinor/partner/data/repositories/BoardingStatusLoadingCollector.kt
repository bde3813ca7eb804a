/*
 * Replaces every boarding-status value, including null, with a Loading built with no arguments, so
 * only the count and timing of emissions pass through.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopBoardingStatusEntity
import com.velvinor.partner.domain.Loading

import kotlinx.coroutines.flow.FlowCollector

class BoardingStatusLoadingCollector(
    private val collector: FlowCollector<Loading<ShopBoardingStatusEntity>>
) : FlowCollector<ShopBoardingStatusEntity?> {
    override suspend fun emit(value: ShopBoardingStatusEntity?) {
        collector.emit(Loading())
    }
}

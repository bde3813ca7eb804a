/*
 * Wraps each non-null shop from upstream in Success and forwards it to the downstream collector,
 * one emission per value.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopData
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

internal class GetShopSuccessCollector(
    private val collector: FlowCollector<Success<ShopData>>
) : FlowCollector<ShopData> {
    override suspend fun emit(value: ShopData) {
        collector.emit(Success(value))
    }
}

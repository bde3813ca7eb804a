/*
 * Turns a flow of non-null shops into a flow of Success results. Collection is handed to
 * GetShopSuccessCollector, so each upstream value yields one Success.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopData
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetShopSuccessFlow(
    private val upstream: Flow<ShopData>
) : Flow<Success<ShopData>> {
    override suspend fun collect(collector: FlowCollector<Success<ShopData>>) {
        upstream.collect(GetShopSuccessCollector(collector))
    }
}

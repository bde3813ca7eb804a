package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopData
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class GetShopForbiddenCollector(
    private val collector: FlowCollector<Failure>
) : FlowCollector<ShopData?> {
    /**
     * The stored shop, or null while none is stored, is ignored.
     */
    override suspend fun emit(value: ShopData?) {
        // Every upstream value is mapped to a forbidden failure.
        collector.emit(Failure(FailureType.FORBIDDEN))
    }
}

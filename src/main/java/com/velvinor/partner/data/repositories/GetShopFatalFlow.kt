/*
 * Wraps a stored-shop flow so that each value it emits, null included, becomes a FATAL failure,
 * keeping the upstream's timing and completion.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ShopData
import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetShopFatalFlow(
    private val upstream: Flow<ShopData?>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        upstream.collect(GetShopFatalCollector(collector))
    }
}

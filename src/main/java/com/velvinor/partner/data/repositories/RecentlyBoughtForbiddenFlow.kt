/*
 * Exposes recently bought entity lists as a Failure flow in which every emitted list becomes a
 * FORBIDDEN failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductRecentlyBoughtEntity
import com.velvinor.partner.domain.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecentlyBoughtForbiddenFlow(
    private val source: Flow<List<ProductRecentlyBoughtEntity>>
) : Flow<Failure> {

    override suspend fun collect(collector: FlowCollector<Failure>) {
        // Errors thrown by source reach the caller of collect unchanged.
        source.collect(RecentlyBoughtForbiddenCollector(collector))
    }
}

/*
 * Exposes recently bought entity lists as a flow of Success results, with
 * RecentlyBoughtSuccessCollector wrapping each list as is.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductRecentlyBoughtEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecentlyBoughtSuccessFlow(
    private val source: Flow<List<ProductRecentlyBoughtEntity>>
) : Flow<Success<List<ProductRecentlyBoughtEntity>>> {

    override suspend fun collect(collector: FlowCollector<Success<List<ProductRecentlyBoughtEntity>>>) {
        // Each collect call collects source anew, so results are not cached.
        source.collect(RecentlyBoughtSuccessCollector(collector))
    }
}

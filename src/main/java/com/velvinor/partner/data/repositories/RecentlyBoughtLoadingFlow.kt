/*
 * Gives downstream one new no-argument Loading for each upstream Loading, so whatever the upstream
 * Loading held is dropped.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductRecentlyBoughtEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow

class RecentlyBoughtLoadingFlow(private val upstream: Flow<Loading<List<ProductRecentlyBoughtEntity>>>): Flow<Loading<List<ProductRecentlyBoughtEntity>>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Loading<List<ProductRecentlyBoughtEntity>>>) {
        // T is set to the upstream element type. Because the collector takes T?, a null from
        // upstream would also become a Loading.
        upstream.collect(RecentlyBoughtLoadingCollector<Loading<List<ProductRecentlyBoughtEntity>>>(collector))
    }
}

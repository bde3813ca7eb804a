/*
 * Presents any upstream flow as Loading states for retailer product lists, one Loading per
 * upstream value.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.NearByRetailerProductsEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NearByRetailerLoadingFlow(
    private val upstream: Flow<Any?>
) : Flow<Loading<List<NearByRetailerProductsEntity>>> {
    override suspend fun collect(collector: FlowCollector<Loading<List<NearByRetailerProductsEntity>>>) {
        // Upstream runs inside this call, so its exceptions and cancellation reach the caller.
        NearByRetailerLoadingCollector<Any?>(collector).also { upstream.collect(it) }
    }
}

/*
 * Presents any upstream flow as a flow of Loading states for product request lists by collecting
 * the upstream through the loading collector, which gives one Loading per upstream element and
 * nothing when the upstream is empty.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductRequestEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllProductRequestsLoadingFlow(private val upstream: Flow<*>) :
    Flow<Loading<List<ProductRequestEntity>>> {

    override suspend fun collect(collector: FlowCollector<Loading<List<ProductRequestEntity>>>) =
        upstream.collect(GetAllProductRequestsLoadingCollector(collector))
}

/*
 * Wraps a flow of nullable order details so that collecting it yields one Loading per upstream
 * item.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.OrderDetailsWithPackagesData
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailsLoadingFlow(private val upstream: Flow<OrderDetailsWithPackagesData?>) :
    Flow<Loading<out OrderDetailsWithPackagesData?>> {
    override suspend fun collect(collector: FlowCollector<Loading<out OrderDetailsWithPackagesData?>>) {
        // The upstream is collected only when this flow is collected, in the caller's coroutine,
        // through OrderDetailsLoadingCollector.
        upstream.collect(OrderDetailsLoadingCollector(collector))
    }
}

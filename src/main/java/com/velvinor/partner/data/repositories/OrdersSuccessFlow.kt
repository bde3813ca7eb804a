/*
 * Exposes a flow of order lists with their packages as a flow of Success results, and delegates
 * the wrapping of each emission to OrdersSuccessCollector.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.OrderDetailsWithPackagesData
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrdersSuccessFlow(
    private val upstream: Flow<List<OrderDetailsWithPackagesData>>,
) : Flow<Success<List<OrderDetailsWithPackagesData>>> {

    override suspend fun collect(
        collector: FlowCollector<Success<List<OrderDetailsWithPackagesData>>>
    ) {
        // Every upstream list is forwarded as a Success, including an empty one.
        upstream.collect(OrdersSuccessCollector(collector))
    }
}

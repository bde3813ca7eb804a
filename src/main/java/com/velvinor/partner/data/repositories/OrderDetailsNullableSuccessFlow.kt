/*
 * Exposes nullable order details as a flow of Success results, so a null item still becomes
 * Success(null) rather than a failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.OrderDetailsWithPackagesData
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailsNullableSuccessFlow(private val upstream: Flow<OrderDetailsWithPackagesData?>) :
    Flow<Success<out OrderDetailsWithPackagesData?>> {
    override suspend fun collect(collector: FlowCollector<Success<out OrderDetailsWithPackagesData?>>) {
        // Each upstream item produces exactly one downstream emission, in the same order.
        upstream.collect(OrderDetailsNullableSuccessCollector(collector))
    }
}

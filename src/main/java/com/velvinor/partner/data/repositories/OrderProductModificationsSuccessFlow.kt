/*
 * Flow that turns each list of products with SKUs from the source into one Success carrying that
 * list. It never produces Loading or Failure, and errors from the source reach whoever calls
 * collect.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.OrderUpdateProductWithSkusData
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderProductModificationsSuccessFlow(
    private val source: Flow<List<OrderUpdateProductWithSkusData>>
) : Flow<Success<List<OrderUpdateProductWithSkusData>>> {

    override suspend fun collect(collector: FlowCollector<Success<List<OrderUpdateProductWithSkusData>>>) {
        // Each collect call collects the source again, so nothing is shared between collectors.
        source.collect(OrderProductModificationsSuccessCollector(collector))
    }
}

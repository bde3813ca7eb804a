/*
 * Adapts a flow of product-with-SKU lists into loading states: collecting it collects the
 * upstream, and each list yields one Loading with the list's content dropped.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.OrderUpdateProductWithSkusData
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the loading state.
 */
class OrderProductModificationsLoadingFlow(
    val flow: Flow<List<OrderUpdateProductWithSkusData>>
) : Flow<Loading<List<OrderUpdateProductWithSkusData>>> {
    override suspend fun collect(
        collector: FlowCollector<Loading<List<OrderUpdateProductWithSkusData>>>
    ) {
        flow.collect(LoadingCollector(collector))
    }
}

/*
 * Forwards each nearby retailer products item unchanged to the view model's
 * nearbyRetailerProductsFlow, suspending for as long as that flow's emit does.
 */
package com.velvinor.partner.home

import com.velvinor.partner.home.model.HomeNearByRetailerProductItem
import kotlinx.coroutines.flow.FlowCollector

class NearbyRetailerProductsCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<HomeNearByRetailerProductItem> {
    override suspend fun emit(value: HomeNearByRetailerProductItem) {
        viewModel.nearbyRetailerProductsFlow.emit(value)
    }
}

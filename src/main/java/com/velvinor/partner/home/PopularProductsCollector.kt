/*
 * Forwards each popular products item unchanged to the view model's popularProductsFlow, keeping
 * no state of its own.
 */
package com.velvinor.partner.home

import com.velvinor.partner.home.model.HomePopularProductsItem
import kotlinx.coroutines.flow.FlowCollector

class PopularProductsCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<HomePopularProductsItem> {
    override suspend fun emit(value: HomePopularProductsItem) {
        viewModel.popularProductsFlow.emit(value)
    }
}

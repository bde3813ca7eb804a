/*
 * Passes each recommended products value, null included, into recommendedProductsFlow unchanged;
 * the list builder skips a null value.
 */
package com.velvinor.partner.home

import com.velvinor.partner.home.model.HomeRecommendedProductsItem
import kotlinx.coroutines.flow.FlowCollector

class RecommendedProductsCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<HomeRecommendedProductsItem?> {
    override suspend fun emit(value: HomeRecommendedProductsItem?) {
        viewModel.recommendedProductsFlow.emit(value)
    }
}

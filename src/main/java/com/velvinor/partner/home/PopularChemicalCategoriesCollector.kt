/*
 * Forwards each popular chemical categories item unchanged to the view model's
 * popularChemicalCategoriesFlow, keeping no state and filtering nothing.
 */
package com.velvinor.partner.home

import com.velvinor.partner.home.model.HomePopularChemicalCategoriesItem
import kotlinx.coroutines.flow.FlowCollector

class PopularChemicalCategoriesCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<HomePopularChemicalCategoriesItem> {
    override suspend fun emit(value: HomePopularChemicalCategoriesItem) {
        viewModel.popularChemicalCategoriesFlow.emit(value)
    }
}

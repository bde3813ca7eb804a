/*
 * Keeps one configured category's entry in the view model's promoted category map in step with
 * that category's item flow.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.PromotedCategoryConfig
import com.velvinor.partner.home.model.HomePromotedCategoryItem
import kotlinx.coroutines.flow.FlowCollector

class PromotedCategoryCollector(
    private val viewModel: HomeViewModel,
    private val promotedCategory: PromotedCategoryConfig
) : FlowCollector<HomePromotedCategoryItem?> {
    override suspend fun emit(value: HomePromotedCategoryItem?) {
        // Throws IllegalStateException if the map is null; otherwise the map is edited in place
        // and re-emitted.
        val categories = checkNotNull(viewModel.promotedCategories.value) { "Unexpected null value." }
        val categoryId = promotedCategory.categoryId
        // A null item removes this category's entry instead of storing null.
        if (value != null) {
            categories[categoryId] = value
        } else {
            categories.remove(categoryId)
        }
        viewModel.promotedCategories.emit(categories)
    }
}

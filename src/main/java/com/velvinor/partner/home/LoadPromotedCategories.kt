/*
 * Loads the products for one promoted category and maps each repository result to a
 * HomePromotedCategoryItem or null. Every mapped value goes to a PromotedCategoryCollector built
 * from this view model and the config. While loading, the item is a placeholder with isLoading set
 * to true; a failure or an empty success gives null.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PromotedCategoryConfig
import com.velvinor.partner.domain.Success
import com.velvinor.partner.home.model.HomePromotedCategoryItem
import kotlinx.coroutines.flow.flow

/**
 * Suspends until the repository's product flow completes.
 */
internal suspend fun HomeViewModel.loadPromotedCategories(promotedCategory: PromotedCategoryConfig) {
    val categoryId = promotedCategory.categoryId
    val count = promotedCategory.count
    val product = dashboardRepository.getPromotedCategoryProducts(
        count = count,
        categoryId = categoryId,
    )
    val finalFlow = flow<HomePromotedCategoryItem?> {
        product.collect { resource ->
            emit(
                when (resource) {
                    is Failure -> null
                    is Loading -> HomePromotedCategoryItem(
                        id = categoryId,
                        categoryName = promotedCategory.categoryName,
                        isLoading = true
                    )

                    is Success -> if (resource.data.isNotEmpty()) {
                        // For example, a Success holding three products gives an item with those
                        // three products under the config's id and name.
                        HomePromotedCategoryItem(
                            id = categoryId,
                            categoryName = promotedCategory.categoryName,
                            categoryProducts = resource.data
                        )
                    } else null
                }
            )
        }
    }
    finalFlow.collect(
        PromotedCategoryCollector(
            this,
            promotedCategory,
        )
    )
}

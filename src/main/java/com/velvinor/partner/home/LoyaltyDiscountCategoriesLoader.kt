/*
 * Suspends while the catalogue repository's category flow is collected into
 * LoyaltyDiscountCategoriesCollector with the given count.
 */
package com.velvinor.partner.home

class LoyaltyDiscountCategoriesLoader(
    private val viewModel: HomeViewModel,
    private val count: Int
) {
    suspend operator fun invoke() {
        viewModel.catalogueRepository.getCategories()
            .collect(LoyaltyDiscountCategoriesCollector(viewModel, count))
    }
}

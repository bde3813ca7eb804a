/*
 * Collects the categories flow, passing each emitted resource to CategoriesCollector.
 */
package com.velvinor.partner.home

internal suspend fun HomeViewModel.loadCategories() {
    catalogueRepository.getCategories()
        .collect(CategoriesCollector)
}

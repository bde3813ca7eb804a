package com.velvinor.partner.home

/**
 *
 * Clears promoted category products of the dashboard
 */
internal suspend fun HomeViewModel.loadDashboard() {
    // Only deletes promoted category products; nothing is loaded here.
    dashboardRepository.deletePromotedCategoryProducts()
}

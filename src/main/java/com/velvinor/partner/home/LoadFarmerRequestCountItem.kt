package com.velvinor.partner.home

/**
 * Counts pass through FarmerRequestCountMapCollector before reaching the count collector. Suspends
 * until the repository flow completes.
 */
internal suspend fun HomeViewModel.loadFarmerRequestCountItem() {
    farmerRequestRepository
        .getUnconfirmedRequestCount()
        .collect(
            FarmerRequestCountMapCollector(
                FarmerRequestCountCollector(
                    viewModel = this
                ),
                viewModel = this
            )
        )
}

package com.velvinor.partner.home

import com.velvinor.partner.home.model.HomeFarmerRequestCountItem

/**
 * Counts pass through HomeViewModelFarmerRequestCountCollector before reaching the count collector. Suspends
 * until the repository flow completes.
 */
internal suspend fun HomeViewModel.loadFarmerRequestCountItem() {
    farmerRequestRepository
        .getUnconfirmedRequestCount()
        .collect(
            HomeViewModelFarmerRequestCountCollector(
                FarmerRequestCountCollector<HomeFarmerRequestCountItem?>(
                    viewModel = this
                ),
                viewModel = this
            )
        )
}

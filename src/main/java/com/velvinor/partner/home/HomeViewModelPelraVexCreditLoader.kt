package com.velvinor.partner.home

internal class HomeViewModelPelraVexCreditLoader(
    private val viewModel: HomeViewModel
) {

    /**
     * Collects PelraVex credit details. Launched only when the banner status is
     * ACTIVE, DUE, OVERDUE or INACTIVE.
     */
    suspend fun run() {
        // Suspends until the repository flow completes or the launching job is cancelled.
        viewModel.profileRepository.getPelravexCreditDetails().collect(HomeViewModelCreditDetailsCollector(viewModel))
    }

}

/*
 * Converts banner-status resources into optional home banner items for a downstream collector and,
 * as a side effect, starts or skips the credit-details load on the view model. The view model's
 * loadPelraVexCreditDetails job is shared state that each qualifying Success replaces.
 */
package com.velvinor.partner.home

import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PelravexBannerStatus
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.pelravex.PelraVexBoardingStatusConfiguration
import com.velvinor.partner.pelravex.model.PelraVexState
import com.velvinor.partner.pelravex.model.LoadPelraVexError
import com.velvinor.partner.pelravex.model.LoadingPelravex
import com.velvinor.partner.home.model.HomePelraVexItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Maps the PelraVex banner status to a home item and loads credit details
 * for the ACTIVE, DUE, OVERDUE and INACTIVE statuses.
 */
internal class HomeViewModelPelravexBannerCollector(
    private val collector: FlowCollector<HomePelraVexItem?>,
    private val viewModel: HomeViewModel
) : FlowCollector<Resource<PelravexBannerStatus>> {

    override suspend fun emit(value: Resource<PelravexBannerStatus>) {
        val result = when (value) {
            is Loading -> HomePelraVexItem(pelraVexModel = LoadingPelravex)
            is Failure -> {
                // Only the RETRY failure type shows the retry option; any other failure shows the
                // error without it.
                val showRetry = value.failureType == FailureType.RETRY
                HomePelraVexItem(pelraVexModel = LoadPelraVexError(showRetry))
            }

            is Success -> {
                val bannerStatus = value.data
                // A status string that matches no constant gives null, which falls through to the
                // else branch.
                val boardingStatus = PelraVexBoardingStatusConfiguration.values()
                    .firstOrNull { it.key == bannerStatus.bannerStatus }
                when (boardingStatus) {
                    PelraVexBoardingStatusConfiguration.ACTIVE,
                    PelraVexBoardingStatusConfiguration.DUE,
                    PelraVexBoardingStatusConfiguration.OVERDUE,
                    PelraVexBoardingStatusConfiguration.INACTIVE -> {
                        // Cancelling the previous job first stops a repeated Success from leaving
                        // an earlier credit load collecting alongside the new one.
                        viewModel.loadPelraVexCreditDetails?.cancel()
                        viewModel.loadPelraVexCreditDetails = viewModel.viewModelScope.launch {
                            HomeViewModelPelraVexCreditLoader(viewModel).run()
                        }
                    }
                    else -> {
                        // Any other status: credit details are not loaded
                        viewModel.analyticsService.hasVelvinorCredit(false)
                    }
                }
                // The credit load above runs whether or not showBanner is set; a hidden banner
                // still emits null downstream.
                if (bannerStatus.showBanner) {
                    HomePelraVexItem(pelraVexModel = PelraVexState(bannerStatus.bannerStatus))
                } else {
                    null
                }
            }
        }
        // Every input, Loading and Failure included, produces exactly one downstream emission.
        collector.emit(result)
    }
}

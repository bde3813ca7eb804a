/*
 * Collects the promotion banner results and mirrors each one into promotionBannerFlow: a loading
 * placeholder while loading, the banner on a non-empty success, and null on a failure or an empty
 * list.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Success
import com.velvinor.partner.home.model.HomePromotionBanner

internal suspend fun HomeViewModel.loadPromotionBanner() {
    dashboardRepository.getPromotionBannerItems().collect { resource ->
        val finalPromotionBanner = when (resource) {
            is Failure -> null
            is Loading -> HomePromotionBanner(isLoading = true)
            is Success -> {
                if (resource.data.isNotEmpty()) HomePromotionBanner(
                    resource.data
                )
                else null
            }
        }
        // Null is emitted as well, so a failure or empty result after a success clears the banner.
        promotionBannerFlow.emit(finalPromotionBanner)
    }
}

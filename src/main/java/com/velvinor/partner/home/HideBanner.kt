/*
 * Clears the banner flow with null first, then persists a hidden banner status through the profile
 * repository.
 */
package com.velvinor.partner.home

import com.velvinor.partner.pelravex.PelraVexBoardingStatusConfiguration

internal suspend fun HomeViewModel.hideBanner(configuration: PelraVexBoardingStatusConfiguration?) {
    pelravexBannerFlow.emit(null)

    profileRepository.updatePelraVexBannerVisibility(
        PelravexBannerStatusImpl(configuration)
    ).collect(BannerStatusCollector)
}

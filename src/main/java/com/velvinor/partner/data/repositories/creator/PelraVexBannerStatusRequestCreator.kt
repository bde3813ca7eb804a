/*
 * Wraps a PelravexBannerStatus into the banner-visibility update request on Dispatchers.Default,
 * carrying showBanner over as bannerVisibility.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.PelraVexBannerVisibilityUpdateRequest
import com.velvinor.partner.domain.PelravexBannerStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PelraVexBannerStatusRequestCreator {

    suspend fun create(
        status: PelravexBannerStatus
    ): PelraVexBannerVisibilityUpdateRequest = withContext(Dispatchers.Default) {
        // A blank bannerStatus throws IllegalArgumentException instead of building a request, so
        // callers must catch it or check first.
        if (status.bannerStatus.isBlank()) {
            throw IllegalArgumentException("Can't update blank banner status")
        } else {
            PelraVexBannerVisibilityUpdateRequest(
                bannerStatus = status.bannerStatus,
                bannerVisibility = status.showBanner
            )
        }
    }
}

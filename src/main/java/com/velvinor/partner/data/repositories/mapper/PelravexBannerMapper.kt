/*
 * Wraps PelravexData as a PelravexBannerStatus after checking, on Dispatchers.Default, that the
 * banner status is not blank.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.PelravexData
import com.velvinor.partner.domain.PelravexBannerStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PelravexBannerMapper {

    suspend fun map(response: PelravexData): PelravexBannerStatus {
        return withContext(Dispatchers.Default) {
            require(response.bannerStatus.isNotBlank()) {
                "Can't map without Banner status"
            }

            // The getters read from response on each access instead of copying values, so the
            // object shows response as it is when read.
            object : PelravexBannerStatus {
                override val bannerStatus: String
                    get() = response.bannerStatus

                override val showBanner: Boolean
                    get() = response.bannerVisible
            }
        }
    }
}

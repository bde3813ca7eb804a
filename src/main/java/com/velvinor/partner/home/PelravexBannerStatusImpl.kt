/*
 * Adapts a boarding configuration into a banner status whose banner is always hidden.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.PelravexBannerStatus
import com.velvinor.partner.pelravex.PelraVexBoardingStatusConfiguration

internal class PelravexBannerStatusImpl(configuration: PelraVexBoardingStatusConfiguration?) :
    PelravexBannerStatus {
    /**
     * A null configuration gives the text "null".
     */
    override val bannerStatus: String = configuration?.name.toString()
    override val showBanner: Boolean = false
}

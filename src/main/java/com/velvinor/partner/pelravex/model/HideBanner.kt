/*
 * Banner action that hides the banner, carrying an optional boarding status.
 */
package com.velvinor.partner.pelravex.model

import com.velvinor.partner.pelravex.PelraVexBoardingStatusConfiguration

data class HideBanner(val status: PelraVexBoardingStatusConfiguration?) : PelravexBannerAction()

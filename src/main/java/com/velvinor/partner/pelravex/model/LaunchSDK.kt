/*
 * Banner action that launches the SDK with an optional boarding status.
 */
package com.velvinor.partner.pelravex.model

import com.velvinor.partner.pelravex.PelraVexBoardingStatusConfiguration

data class LaunchSDK(val status: PelraVexBoardingStatusConfiguration?) : PelravexBannerAction()

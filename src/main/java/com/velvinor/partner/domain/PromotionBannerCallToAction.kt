package com.velvinor.partner.domain

/** What tapping a promotion banner opens. */
sealed interface PromotionBannerCallToAction

/*
 * A promotion banner action that opens the landing page of the promotion with this id.
 */
package com.velvinor.partner.domain

data class OpenLandingPage(val promotionId: Int) : PromotionBannerCallToAction

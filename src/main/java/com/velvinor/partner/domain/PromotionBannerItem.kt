/*
 * A promotion banner with an image, optional description, position index and tap action.
 */
package com.velvinor.partner.domain

interface PromotionBannerItem {
    val id: Int
    val name: String
    val image: String
    val description: String?
    val index: Int
    val callToAction: PromotionBannerCallToAction
}

/*
 * A promotion banner action that opens the product with this id.
 */
package com.velvinor.partner.domain

data class OpenProduct(val productId: Int) : PromotionBannerCallToAction

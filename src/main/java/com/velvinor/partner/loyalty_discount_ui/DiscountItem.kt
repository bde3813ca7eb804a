/*
 * Banner entry for a percent discount with no category.
 */
package com.velvinor.partner.loyalty_discount_ui

data class DiscountItem(val discountPercent: Float) : AnimatedDiscountBannerItem()

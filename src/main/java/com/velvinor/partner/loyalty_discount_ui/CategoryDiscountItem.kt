/*
 * Banner entry for a percent discount on one named category.
 */
package com.velvinor.partner.loyalty_discount_ui

data class CategoryDiscountItem(val discountPercent: Float, val categoryName: String) : AnimatedDiscountBannerItem()

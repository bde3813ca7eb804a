/*
 * Sealed base for the banner entries that AnimatedDiscountBannerView cycles through as text.
 */
package com.velvinor.partner.loyalty_discount_ui

sealed class AnimatedDiscountBannerItem

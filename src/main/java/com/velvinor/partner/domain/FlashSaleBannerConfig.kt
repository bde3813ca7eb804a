/*
 * Settings of the FLASH_SALE_BANNER widget: the path of the banner image.
 */
package com.velvinor.partner.domain

data class FlashSaleBannerConfig(val bannerImagePath: String) : DashboardWidgetConfig

/*
 * Maps each dashboard widget to its backend key, and back again through the companion lookup.
 */
package com.velvinor.partner.domain

/** The widgets the dashboard configuration can hold, by the key the backend sends. */
enum class DashboardWidgetType(val key: String) {
    POPULAR_PRODUCTS("popularProducts"),
    RECENTLY_BOUGHT("recentlyBought"),
    POPULAR_CHEMICALS("popularChemicals"),
    PROMOTED_CATEGORY_PRODUCTS("promotedCategoryProducts"),
    LOYALTY_CATEGORIES_VIEW("loyaltyCategoriesView"),
    PELRAVEX_INTEGRATION("pelravexIntegration"),
    PARTNER_DUKAN_VIEW("partnerDukanView"),
    RECOMMENDED_PRODUCTS("recommendedProducts"),
    NEAR_BY_RETAILER_PRODUCTS("nearByRetailerProducts"),
    FLASH_SALE_BANNER("flashSaleBanner"),
    CONTACT_US("contactUs");

    companion object {
        /**
         * Built once from values(). For example, map["contactUs"] gives CONTACT_US and an unknown
         * key gives null. Keys must stay unique, because associateBy keeps only the last constant
         * for each key.
         */
        val map: Map<String, DashboardWidgetType> = values().associateBy { it.key }
    }
}
